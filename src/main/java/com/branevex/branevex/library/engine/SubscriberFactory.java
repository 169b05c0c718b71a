/*
 * Wraps an observer first in DefaultProxyObserver and then in RouterSubscriber, so each subscriber
 * made here carries the page and single-bean response checks.
 */
package com.branevex.branevex.library.engine;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.DefaultObserver;
import com.gudu.micoe.applibrary.engine.proxy.RouterSubscriber;

import rx.Subscriber;

/**
 * 订阅工厂类：默认组合了异常处理类
 */
public final class SubscriberFactory {
    public static <T extends BaseBean> Subscriber<T> newInstance(DefaultObserver<T> observer) {
        return new RouterSubscriber<>(new DefaultProxyObserver<>(observer));
    }
}
