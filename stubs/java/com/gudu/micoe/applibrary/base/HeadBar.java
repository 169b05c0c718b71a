/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the head bar (back, title, right text, right image) that activities and fragments put above
 * their own layout. Each image has a word on it, which shows while the image shows.
 */
package com.gudu.micoe.applibrary.base;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gudu.micoe.applibrary.R;

final class HeadBar {

    /** The head bar over the inflated layout; the head is the first child. */
    static ViewGroup wrap(LayoutInflater inflater, int layoutId, String title, int background) {
        LinearLayout wrap = new LinearLayout(inflater.getContext());
        wrap.setOrientation(LinearLayout.VERTICAL);
        View head = inflater.inflate(R.layout.layout_head, wrap, false);
        ((TextView) head.findViewById(R.id.head_title)).setText(title);
        head.setBackgroundColor(background);
        wrap.addView(head);
        View back = head.findViewById(R.id.head_back), backWord = head.findViewById(R.id.head_back_word);
        View right = head.findViewById(R.id.head_rig), rightWord = head.findViewById(R.id.head_rig_word);
        head.getViewTreeObserver().addOnPreDrawListener(() -> {
            backWord.setVisibility(back.getVisibility());
            rightWord.setVisibility(right.getVisibility());
            return true;
        });
        View content = inflater.inflate(layoutId, wrap, false);
        wrap.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return wrap;
    }

    static void showImage(View head, int id, Drawable drawable) {
        if (head == null)
            return;
        ImageView image = head.findViewById(id);
        image.setImageDrawable(drawable);
        image.setVisibility(View.VISIBLE);
    }

    static void showText(View head, String text) {
        if (head == null)
            return;
        TextView right = head.findViewById(R.id.head_right_text);
        right.setText(text);
        right.setVisibility(View.VISIBLE);
    }
}
