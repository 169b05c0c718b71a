/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * hides the soft keyboard of an activity.
 */
package com.gudu.micoe.applibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputMethodManagerUtil {

    private InputMethodManagerUtil() {
    }

    public static void closeInputDialog(Activity activity) {
        if (activity == null || activity.getWindow() == null)
            return;
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
