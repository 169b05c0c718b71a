/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * counts a TextView up from 0 to a value ("%.2f") over a duration.
 */
package com.gudu.micoe.applibrary.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Locale;

public final class NumAnim {

    private NumAnim() {
    }

    public static void startAnim(TextView textView, float value, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, value);
        animator.setDuration(duration);
        animator.addUpdateListener(animation ->
                textView.setText(String.format(Locale.US, "%.2f", (Float) animation.getAnimatedValue())));
        animator.start();
    }
}
