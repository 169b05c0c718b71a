/*
 * Defers the first load until the fragment has both passed onActivityCreated and been made visible
 * to the user. Later visibility changes are reported through onVisible, onInvisible and
 * onFirstInvisible.
 */
package com.branevex.branevex.library.base;

import android.os.Bundle;

/**
 *  懒加载的Fragment
 */

public abstract class BaseLazyFragment extends BaseFragment {
    /**
     * 是否第一次加载
     */
    private boolean isFirstVisible = true;
    /**
     * 第一次不可见
     */
    private boolean isFirstInvisible = true;
    /**
     * 是否准备好了
     */
    private boolean isPrepared;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoadIfPrepared();
    }

    /**
     * 懒加载只请求一次已准备
     */
    protected void lazyLoadIfPrepared() {
        // A two-step gate: the first call only sets isPrepared, and the second calls onLazyLoad.
        // Either order works; for example, a visible hint arriving before onActivityCreated makes
        // onActivityCreated do the load. Every later call loads again, since isPrepared never
        // resets.
        if (isPrepared) {
            onLazyLoad();
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                lazyLoadIfPrepared();
            } else {
                onVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstInvisible();
            } else {
                onInvisible();
            }
        }
    }

    /**
     * 懒加载开始请求
     */
    protected void onLazyLoad() {

    }

    /**
     * 显示到用户面前
     */
    protected void onVisible() {

    }

    /**
     * 第一次不显示到用户面前
     */
    protected void onFirstInvisible() {

    }

    /**
     * 不显示到用户面前
     */
    protected void onInvisible() {

    }
}
