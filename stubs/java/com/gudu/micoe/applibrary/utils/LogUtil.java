/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * error-level log lines.
 */
package com.gudu.micoe.applibrary.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String msg) {
        Log.e("applibrary", String.valueOf(msg));
    }
}
