// Stands in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator), which no
// registry serves: a tab title (a View) told when its page is selected or being scrolled to.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager is scrolling away from this title's page; percent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The pager is scrolling towards this title's page; percent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
