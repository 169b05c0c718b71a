/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * a check run on each accepted reply before the target observer's success hooks; a
 * GlobalException from it makes the reply a failure with its message.
 */
package com.gudu.micoe.applibrary.engine.proxy;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.exception.GlobalException;

public abstract class AbstractProxyObserver<T extends DefaultObserver<A>, A extends BaseBean> {
    final T target;

    public AbstractProxyObserver(T target) {
        this.target = target;
    }

    public void performBefore(A baseBean) throws GlobalException {
    }
}
