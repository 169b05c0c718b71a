/*
 * An AppCompatEditText with only the code and XML-inflation constructors; it adds no behaviour of
 * its own.
 */
package com.branevex.branevex.library.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The input field of the account screens.
 */
public class MyEdittext extends AppCompatEditText {

    public MyEdittext(Context context) {
        super(context);
    }

    public MyEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
