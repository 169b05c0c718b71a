/*
 * Stacks a transparent numeric EditText under a row of boxes. The EditText takes the typing, and
 * afterTextChanged shows a dot in each box up to the current length and calls the listener when
 * the length reaches pwdLength. initStyle must run before typing starts, because it sets that
 * length and the input cap and builds the boxes.
 */
package com.branevex.branevex.utils.pay;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pay password field: a row of boxes showing one dot per digit typed into a hidden numeric
 * field; the listener gets the digits once every box is filled.
 */
public class PayPwdEditText extends FrameLayout {
    private final EditText editText;
    private final LinearLayout boxes;
    private OnTextFinishListener listener;
    /**
     * Number of digits; it is 0 until initStyle sets it.
     */
    private int pwdLength;

    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setCursorVisible(false);
        // The field is invisible while still receiving input. The boxes, added after it, draw on
        // top.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        boxes = new LinearLayout(context);
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < pwdLength; i++)
                    ((TextView) boxes.getChildAt(i * 2)).setText(i < s.length() ? "●" : "");
                // The LengthFilter stops input at pwdLength, so this fires each time the field
                // reaches full length, e.g. again after deleting and retyping the last digit.
                if (s.length() == pwdLength && listener != null)
                    listener.onFinish(s.toString());
            }
        });
    }

    public void initStyle(int bgRes, int pwdLength, float splitLineWidth, int splitLineColor, int pwdColor, int pwdTextSize) {
        this.pwdLength = pwdLength;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        boxes.setBackgroundResource(bgRes);
        // Removes the old boxes and lines, so a repeat call rebuilds the row instead of adding a
        // second set.
        boxes.removeAllViews();
        // Converts the line width from dp to pixels, with a minimum of 1. For example, 0.33 on a
        // density-3 screen gives round(0.99) = 1 pixel.
        int lineWidth = Math.max(1, Math.round(splitLineWidth * getResources().getDisplayMetrics().density));
        for (int i = 0; i < pwdLength; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), splitLineColor));
                boxes.addView(line, new LinearLayout.LayoutParams(lineWidth, LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(ContextCompat.getColor(getContext(), pwdColor));
            box.setTextSize(pwdTextSize);
            // Zero width with weight 1 shares the space left after the lines evenly among the
            // boxes.
            boxes.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }

    public void setFocus() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard after taking focus. DepositFragment posts this call 100 ms after
        // showing its dialog, so the field is on screen by then.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
