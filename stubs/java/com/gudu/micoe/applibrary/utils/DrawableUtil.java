/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * a drawable resource by id.
 */
package com.gudu.micoe.applibrary.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.gudu.micoe.applibrary.App;

public final class DrawableUtil {

    private DrawableUtil() {
    }

    public static Drawable getResId(int resId) {
        return ContextCompat.getDrawable(App.getContext(), resId);
    }
}
