package com.branevex.branevex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.branevex.branevex.R;

/**
 * Confirm dialog: an optional title, a message and two buttons, built in a chain after builder().
 */
public class DialogUtils {
    private final Context context;
    private Dialog dialog;
    private TextView title, subTitle, negative, positive;

    public DialogUtils(Context context) {
        this.context = context;
    }

    public DialogUtils builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_utils, null);
        title = view.findViewById(R.id.tv_dialog_title);
        subTitle = view.findViewById(R.id.tv_dialog_subtitle);
        negative = view.findViewById(R.id.tv_dialog_negative);
        positive = view.findViewById(R.id.tv_dialog_positive);
        dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(view);
        return this;
    }

    public DialogUtils setTitle(String text, int color) {
        title.setText(text);
        title.setTextColor(color);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogUtils setSubTitle(String text) {
        subTitle.setText(text);
        return this;
    }

    public DialogUtils setSubTitle(String text, int color) {
        subTitle.setTextColor(color);
        return setSubTitle(text);
    }

    public DialogUtils setGravity(int gravity) {
        subTitle.setGravity(gravity);
        return this;
    }

    public DialogUtils setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogUtils setNegativeButton(String text, View.OnClickListener listener) {
        negative.setText(text);
        negative.setOnClickListener(listener);
        return this;
    }

    public DialogUtils setPositiveButton(String text, int color, View.OnClickListener listener) {
        positive.setText(text);
        positive.setTextColor(color);
        positive.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
