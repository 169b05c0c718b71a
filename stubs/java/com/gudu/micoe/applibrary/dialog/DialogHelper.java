/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the loading dialog calls a screen offers.
 */
package com.gudu.micoe.applibrary.dialog;

import android.graphics.drawable.Drawable;

public interface DialogHelper {
    void showDialog(String msg);

    void closeDialog();

    boolean isShowDialog();

    void setProgressDrawables(Drawable drawables);
}
