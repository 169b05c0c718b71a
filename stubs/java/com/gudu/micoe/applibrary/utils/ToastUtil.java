/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * a short toast, shown on the main thread whatever thread asks for it.
 */
package com.gudu.micoe.applibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.gudu.micoe.applibrary.App;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showShort(String msg) {
        Runnable show = () -> Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper())
            show.run();
        else
            new Handler(Looper.getMainLooper()).post(show);
    }
}
