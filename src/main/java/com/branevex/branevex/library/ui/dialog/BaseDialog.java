/*
 * App-level base for dialogs; both constructors forward to the library dialog.
 */
package com.branevex.branevex.library.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

/**
 * 统一请求框的风格
 */
public abstract class BaseDialog extends com.gudu.micoe.applibrary.dialog.BaseDialog {

    public BaseDialog(@NonNull Context context) {
        // Passes theme id 0 through, leaving the choice of theme to the superclass.
        this(context, 0);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
