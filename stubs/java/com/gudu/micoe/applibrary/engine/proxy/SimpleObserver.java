/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the observer the screens subclass. Success goes a(T) -> onSuccess -> onResult, failure goes
 * a(cause) -> onFailure -> onError (logged). With a DialogHelper it shows "加载中..." from the
 * start of the request until onEnd.
 */
package com.gudu.micoe.applibrary.engine.proxy;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.dialog.DialogHelper;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.LogUtil;

public class SimpleObserver<T extends BaseBean> extends DefaultObserver<T> {
    private final DialogHelper dialogHelper;

    public SimpleObserver() {
        this(null);
    }

    public SimpleObserver(DialogHelper dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onStart() {
        if (dialogHelper != null)
            dialogHelper.showDialog("加载中...");
    }

    @Override
    protected void a(T bean) {
        onSuccess(bean);
    }

    protected void onSuccess(T bean) {
        onResult(bean);
    }

    protected void onResult(T bean) {
    }

    @Override
    protected void a(ExceptionCause cause) {
        onFailure(cause);
    }

    protected void onFailure(ExceptionCause cause) {
        onError(cause);
    }

    protected void onError(ExceptionCause cause) {
        LogUtil.e("request failure: " + cause.showMsg());
    }

    @Override
    public void onEnd(T bean) {
        if (dialogHelper != null)
            dialogHelper.closeDialog();
    }
}
