/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the subscriber that hands a request's events to the proxy's target observer, running the
 * proxy's performBefore on each reply.
 */
package com.gudu.micoe.applibrary.engine.proxy;

import com.gudu.micoe.applibrary.bean.BaseBean;

import rx.Subscriber;

public class RouterSubscriber<A extends BaseBean> extends Subscriber<A> {
    private final AbstractProxyObserver<? extends DefaultObserver<A>, A> proxy;

    public RouterSubscriber(AbstractProxyObserver<? extends DefaultObserver<A>, A> proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onStart() {
        proxy.target.onStart();
    }

    @Override
    public void onNext(A bean) {
        proxy.target.reply(bean, proxy);
    }

    @Override
    public void onError(Throwable e) {
        proxy.target.onError(e);
    }

    @Override
    public void onCompleted() {
        proxy.target.onCompleted();
    }
}
