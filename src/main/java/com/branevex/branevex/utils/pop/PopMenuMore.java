/*
 * Builds a drop-down menu as a vertical LinearLayout of text rows inside a focusable, wrap-content
 * PopupWindow. addItems appends one row per item, with the item's icon drawn left of its text, and
 * showAsDropDown opens the window under an anchor view. A tap on a row first closes the window and
 * then reports the row's view, item and position to the listener. The listener is read at tap
 * time, so it can be set before or after the items are added.
 */
package com.branevex.branevex.utils.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Drop-down menu under a head bar icon: one row (icon and text) per item; a tap closes the menu
 * and tells the listener.
 */
public class PopMenuMore {
    private final Context context;
    private final LinearLayout list;
    private final PopupWindow popupWindow;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void selected(View view, PopMenuMoreItem item, int position);
    }

    public PopMenuMore(Context context) {
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void setBackground() {
        list.setBackgroundColor(Color.WHITE);
        // A background drawable together with outside-touchable lets a touch outside the menu
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void addItems(List<PopMenuMoreItem> items) {
        // 12dp in pixels: at density 2 that is 24px, so each row gets 24px on the left, top and
        // bottom, 48px on the right and 24px between icon and text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (PopMenuMoreItem item : items) {
            // Read before the row is added, so positions keep counting across calls: two calls of
            // two items give 0, 1, 2, 3.
            int position = list.getChildCount();
            TextView row = new TextView(context);
            row.setText(item.text);
            row.setTextColor(Color.parseColor("#222222"));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding * 2, padding);
            row.setCompoundDrawablePadding(padding);
            row.setCompoundDrawablesWithIntrinsicBounds(item.resId, 0, 0, 0);
            row.setOnClickListener(v -> {
                popupWindow.dismiss();
                if (listener != null)
                    listener.selected(v, item, position);
            });
            list.addView(row);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
