/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the app's key/value settings, in the SharedPreferences "applibrary" of App.getContext().
 */
package com.gudu.micoe.applibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gudu.micoe.applibrary.App;

public final class SpUtil {

    private SpUtil() {
    }

    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences("applibrary", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0L);
    }
}
