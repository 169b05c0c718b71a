/*
 * A check box whose look follows a receive-message flag. The flag picks one of two drawables set
 * in XML attributes, shown either as a top compound drawable or as the background. isChecked
 * reports true only when the flag is on and the box itself is checked.
 */
package com.branevex.branevex.library.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.branevex.branevex.R;

/**
 * 附带属性的CheckBox
 */
public class StateCheckBox extends AppCompatCheckBox {

    private final boolean isDrawableTop;
    private final Drawable trueDrawable;
    private final Drawable falseDrawable;
    private boolean isReceiveMessage;

    public StateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All attributes are read before the array is recycled. The final fields must be set
        // before setReceiveMessage uses them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateCheckBox);
        isReceiveMessage = typedArray.getBoolean(R.styleable.StateCheckBox_cb_isReceiveMessage, false);
        isDrawableTop = typedArray.getBoolean(R.styleable.StateCheckBox_cb_isDrawableTop, false);
        trueDrawable = typedArray.getDrawable(R.styleable.StateCheckBox_cb_trueDrawable);
        falseDrawable = typedArray.getDrawable(R.styleable.StateCheckBox_cb_falseDrawable);
        typedArray.recycle();
        setReceiveMessage(isReceiveMessage);
    }

    public boolean isReceiveMessage() {
        return isReceiveMessage;
    }

    public void setReceiveMessage(boolean receiveMessage) {
        isReceiveMessage = receiveMessage;
        Drawable drawable = receiveMessage ? trueDrawable : falseDrawable;

        if (isDrawableTop) {
            // setCompoundDrawables draws at the drawable's current bounds, so the intrinsic size
            // is applied first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            setCompoundDrawables(null, drawable, null, null);
        } else {
            setBackground(drawable);
        }
    }

    @Override
    public boolean isChecked() {
        // Example: flag off with the box checked gives false; flag on with the box checked gives
        // true.
        return isReceiveMessage && super.isChecked();
    }
}
