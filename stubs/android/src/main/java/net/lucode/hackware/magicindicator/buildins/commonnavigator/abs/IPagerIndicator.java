// Stands in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which no
// registry serves: the mark (a View) drawn over the titles at the current page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /** Where each title lies, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
