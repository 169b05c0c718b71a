/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the loading dialog, a ProgressDialog with the given message (shown and closed on the main thread).
 */
package com.gudu.micoe.applibrary.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public class DialogHelperImpl implements DialogHelper {
    private final Context context;
    private ProgressDialog dialog;
    private Drawable progressDrawable;

    public DialogHelperImpl(Context context) {
        this.context = context;
    }

    @Override
    public void showDialog(String msg) {
        onMain(() -> {
            if (context instanceof Activity && ((Activity) context).isFinishing())
                return;
            if (dialog == null) {
                dialog = new ProgressDialog(context);
                dialog.setCancelable(false);
                if (progressDrawable != null)
                    dialog.setIndeterminateDrawable(progressDrawable);
            }
            dialog.setMessage(msg);
            if (!dialog.isShowing())
                dialog.show();
        });
    }

    @Override
    public void closeDialog() {
        onMain(() -> {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        });
    }

    @Override
    public boolean isShowDialog() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void setProgressDrawables(Drawable drawables) {
        progressDrawable = drawables;
        if (dialog != null)
            dialog.setIndeterminateDrawable(drawables);
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper())
            action.run();
        else
            new Handler(Looper.getMainLooper()).post(action);
    }
}
