/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the rx subscriber that sorts a reply into success or failure. A null reply, a status other
 * than 1 (with the server's msg) and a connection error are failures; every reply then ends
 * with onEnd(reply on success, null on failure).
 */
package com.gudu.micoe.applibrary.engine.proxy;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.exception.ExceptionFactory;
import com.gudu.micoe.applibrary.exception.GlobalException;
import com.gudu.micoe.applibrary.utils.LogUtil;

import java.io.IOException;

import rx.Subscriber;
import rx.exceptions.Exceptions;

public abstract class DefaultObserver<T extends BaseBean> extends Subscriber<T> {
    private boolean replied;

    @Override
    public void onNext(T bean) {
        reply(bean, null);
    }

    @Override
    public void onCompleted() {
    }

    /** After a reply was handled, an error can only come from a hook: it is thrown on. */
    @Override
    public void onError(Throwable e) {
        if (replied)
            throw Exceptions.propagate(e);
        replied = true;
        LogUtil.e("request failed: " + e);
        String msg;
        if (e instanceof IOException)
            msg = "网络连接失败";
        else
            msg = e.getMessage() != null ? e.getMessage() : e.toString();
        fail(new ExceptionCause(msg));
    }

    void reply(T bean, AbstractProxyObserver<?, T> proxy) {
        replied = true;
        String failure = null;
        if (bean == null) {
            failure = ExceptionFactory.getResponseNullException().getMessage();
        } else if (bean.getStatus() != 1) {
            failure = bean.getMsg() != null ? bean.getMsg() : "请求失败";
        } else if (proxy != null) {
            try {
                proxy.performBefore(bean);
            } catch (GlobalException e) {
                failure = e.getMessage();
            }
        }
        if (failure != null) {
            fail(new ExceptionCause(failure));
            return;
        }
        try {
            a(bean);
        } finally {
            onEnd(bean);
        }
    }

    private void fail(ExceptionCause cause) {
        try {
            a(cause);
        } finally {
            onEnd(null);
        }
    }

    protected abstract void a(T bean);

    protected abstract void a(ExceptionCause cause);

    public void onEnd(T bean) {
    }
}
