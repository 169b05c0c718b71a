/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * an on/off switch (SwitchCompat's checked state and listener).
 */
package com.gudu.micoe.applibrary.utils;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
