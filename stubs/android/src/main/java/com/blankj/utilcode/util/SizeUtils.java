// Stands in for utilcode's SizeUtils (com.blankj.utilcode.util): pixels to dp, a view's width.
package com.blankj.utilcode.util;

import android.content.res.Resources;
import android.view.View;

public final class SizeUtils {

    public static int px2dp(float pxValue) {
        return (int) (pxValue / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The view's width measured with no bound, as it would lay itself out. */
    public static int getMeasuredWidth(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredWidth();
    }
}
