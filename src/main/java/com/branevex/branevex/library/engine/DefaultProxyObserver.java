/*
 * Checks response beans before they reach the wrapped observer. A page bean must hold a non-empty
 * list and a single bean must hold non-null data, or a GlobalException from ExceptionFactory is
 * thrown. Other bean types pass through unchecked.
 */
package com.branevex.branevex.library.engine;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.AbstractProxyObserver;
import com.gudu.micoe.applibrary.engine.proxy.DefaultObserver;
import com.gudu.micoe.applibrary.exception.ExceptionFactory;
import com.gudu.micoe.applibrary.exception.GlobalException;
import com.branevex.branevex.library.bean.BasePageBean;
import com.branevex.branevex.library.bean.BaseSingleBean;

/**
 * 默认的代理处理：组装了基类数据处理
 */
public class DefaultProxyObserver<T extends DefaultObserver<A>, A extends BaseBean>
        extends AbstractProxyObserver<T, A> {

    public DefaultProxyObserver(T target) {
        super(target);
    }

    @Override
    public void performBefore(A baseBean) throws GlobalException {

        assert baseBean != null;
        // Matching compares exact class names, so a subclass of BasePageBean or BaseSingleBean is
        // checked by neither branch.
        String className = baseBean.getClass().getName();
        if (className.equals(BasePageBean.class.getName())) {
            basePageBean((BasePageBean) baseBean);
        } else if (className.equals(BaseSingleBean.class.getName())) {
            baseSingleBean((BaseSingleBean) baseBean);
        }
    }

    /**
     * 基本对象的验证：不能为空
     */
    private void baseSingleBean(BaseSingleBean baseSingleBean) throws GlobalException {
        if (baseSingleBean.getData() == null) {
            throw ExceptionFactory.getResponseNullException();
        }
    }

    /**
     * 集合类对象的验证：不能为null，也不能为0
     */
    private void basePageBean(BasePageBean basePageBean) throws GlobalException {
        // Null data is tested first and raises the null-response exception; only a non-null list
        // of size zero raises the empty-response exception.
        if (basePageBean.getData() == null) {
            throw ExceptionFactory.getResponseNullException();
        } else if (basePageBean.getData().size() == 0) {
            throw ExceptionFactory.getResponseEmptyException();
        }
    }
}
