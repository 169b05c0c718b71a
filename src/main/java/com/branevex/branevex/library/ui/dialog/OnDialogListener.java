package com.branevex.branevex.library.ui.dialog;

import android.view.View;

/**
 * 统一对话框接口
 */
public interface OnDialogListener<T> {
    /**
     * 取消事件
     */
    void onCancel(BaseDialog dialog, View view, T data);

    /**
     * 确认事件
     */
    void onSure(BaseDialog dialog, View view, T data);
}
