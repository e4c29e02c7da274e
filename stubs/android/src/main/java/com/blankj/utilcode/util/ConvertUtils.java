// Stands in for utilcode's ConvertUtils (com.blankj.utilcode.util): dp to pixels.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ConvertUtils {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
