// Stands in for utilcode's SPUtils (com.blankj.utilcode.util): a named SharedPreferences store.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance(String spName) {
        return new SPUtils(Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE));
    }

    /** "" when the key is missing. */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    /** -1 when the key is missing. */
    public int getInt(String key) {
        return sp.getInt(key, -1);
    }

    /** false when the key is missing. */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
