/*
 * A ViewPager whose touch paging stays off until setScrollable(true) is called.
 */
package com.branevex.branevex.library.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 设置可禁止滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {
    //是否允许滑动，默认禁止
    private boolean isScrollable;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so swipes do not change pages.
        if (!isScrollable) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets child views keep receiving their own touch events while paging is
        // off.
        if (!isScrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        isScrollable = scrollable;
    }
}
