// Stands in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator),
// which no registry serves: gives the CommonNavigator its titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** The title's share of the width in adjust mode. */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}
