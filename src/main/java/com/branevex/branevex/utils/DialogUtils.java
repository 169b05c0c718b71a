/*
 * Wraps a no-title Dialog around the view_alert_dialog layout. Every setter writes to a view that
 * builder() creates, so builder() must come first; each setter returns this, so calls chain until
 * show(). A later builder() call starts over with a fresh view and dialog, dropping earlier
 * settings.
 */
package com.branevex.branevex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.branevex.branevex.R;

/**
 * The confirm dialog: a title, a message and up to two buttons, built by chained calls after
 * builder(). A button closes the dialog only when its listener does.
 */
public class DialogUtils {
    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvNegative;
    private TextView tvPositive;

    public DialogUtils(Context context) {
        this.context = context;
    }

    public DialogUtils builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        tvTitle = view.findViewById(R.id.tv_dialog_title);
        tvSubTitle = view.findViewById(R.id.tv_dialog_subtitle);
        tvNegative = view.findViewById(R.id.tv_dialog_negative);
        tvPositive = view.findViewById(R.id.tv_dialog_positive);
        dialog = new Dialog(context);
        // FEATURE_NO_TITLE has to be requested before setContentView, which is the order used
        // here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public DialogUtils setTitle(String title, int color) {
        tvTitle.setText(title);
        tvTitle.setTextColor(color);
        // The title shows only once set; nothing here hides or shows the subtitle, so it follows
        // the layout.
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogUtils setSubTitle(String subTitle) {
        tvSubTitle.setText(subTitle);
        return this;
    }

    public DialogUtils setSubTitle(String subTitle, int color) {
        tvSubTitle.setTextColor(color);
        // Sets the colour first, then passes the text through the one-argument form, so both forms
        // set text the same way.
        return setSubTitle(subTitle);
    }

    public DialogUtils setGravity(int gravity) {
        tvSubTitle.setGravity(gravity);
        return this;
    }

    public DialogUtils setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogUtils setNegativeButton(String text, View.OnClickListener listener) {
        tvNegative.setText(text);
        // A button becomes visible only when its setter runs, so a dialog built without one keeps
        // that button as the layout leaves it.
        tvNegative.setVisibility(View.VISIBLE);
        tvNegative.setOnClickListener(listener);
        return this;
    }

    public DialogUtils setPositiveButton(String text, int color, View.OnClickListener listener) {
        tvPositive.setText(text);
        tvPositive.setTextColor(color);
        tvPositive.setVisibility(View.VISIBLE);
        tvPositive.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
