package com.branevex.branevex.utils.pay;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay password field: a row of boxes, one dot per digit typed into a hidden number field; when all
 * digits are in, the listener gets them.
 */
public class PayPwdEditText extends LinearLayout {
    private final EditText input;
    private TextView[] boxes = new TextView[0];
    private OnTextFinishListener listener;

    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setLayoutParams(new LayoutParams(1, 1));
        input.setAlpha(0);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < boxes.length; i++)
                    boxes[i].setText(i < s.length() ? "●" : "");
                if (boxes.length > 0 && s.length() == boxes.length && listener != null)
                    listener.onFinish(s.toString());
            }
        });
        addView(input);
        setOnClickListener(v -> setFocus());
    }

    /**
     * Background of the row, number of digits, width of the lines between boxes (dp), their
     * colour, the dots' colour (colour resources) and text size (sp).
     */
    public void initStyle(int bgdrawable, int pwdlength, float splilinewidth, int splilinecolor, int pwdcolor, int pwdsize) {
        setBackgroundResource(bgdrawable);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdlength)});
        removeViews(1, getChildCount() - 1);
        boxes = new TextView[pwdlength];
        int line = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splilinewidth, getResources().getDisplayMetrics()));
        for (int i = 0; i < pwdlength; i++) {
            if (i > 0) {
                View split = new View(getContext());
                split.setBackgroundColor(ContextCompat.getColor(getContext(), splilinecolor));
                addView(split, new LayoutParams(line, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            boxes[i] = new TextView(getContext());
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(ContextCompat.getColor(getContext(), pwdcolor));
            boxes[i].setTextSize(pwdsize);
            addView(boxes[i], new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }

    /** Focuses the hidden field and opens the number keyboard. */
    public void setFocus() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
