// Stands in for utilcode's Utils (com.blankj.utilcode.util): the running Application, for the
// other utilcode replacements here.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;

final class Utils {

    /** Looked up on every call, so a new Application (each Robolectric test has one) is used. */
    static Application getApp() {
        return ActivityThread.currentApplication();
    }
}
