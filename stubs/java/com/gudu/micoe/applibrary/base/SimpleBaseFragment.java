/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the base fragment. It inflates getResLayoutId(), under the head bar (layout_head) when
 * requestHeadLayout(), then calls a(root), initHeadView, initView and initData; clicks on the
 * head bar's views go to clickHeadView.
 */
package com.gudu.micoe.applibrary.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gudu.micoe.applibrary.R;

public abstract class SimpleBaseFragment extends Fragment {
    private View headView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBefore(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        if (requestHeadLayout()) {
            ViewGroup wrap = HeadBar.wrap(inflater, getResLayoutId(), initHeadTitle(), getHeadBackgroundColor());
            headView = wrap.getChildAt(0);
            root = wrap;
        } else {
            headView = null;
            root = inflater.inflate(getResLayoutId(), container, false);
        }
        View view = a(root);
        initHeadView(view);
        initView(view);
        initData();
        return view;
    }

    /** Returns the view to bind; called before initHeadView. */
    protected View a(View mainLayout) {
        return mainLayout;
    }

    public void initBefore(Bundle savedInstanceState) {
    }

    /** Click handling of the head bar, when there is one. */
    public void initHeadView(View rootView) {
        if (headView == null)
            return;
        View.OnClickListener click = this::clickHeadView;
        headView.findViewById(R.id.head_back).setOnClickListener(click);
        headView.findViewById(R.id.head_rig).setOnClickListener(click);
        headView.findViewById(R.id.head_right_text).setOnClickListener(click);
    }

    public void initView(View rootView) {
    }

    public void initData() {
    }

    public abstract int getResLayoutId();

    public boolean requestHeadLayout() {
        return true;
    }

    public String initHeadTitle() {
        return null;
    }

    public int getHeadBackgroundColor() {
        return Color.WHITE;
    }

    public void clickHeadView(View v) {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void setLeftShow(Drawable drawable) {
        HeadBar.showImage(headView, R.id.head_back, drawable);
    }

    public void setRightShow(Drawable drawable) {
        HeadBar.showImage(headView, R.id.head_rig, drawable);
    }

    public void setRightText(String text) {
        HeadBar.showText(headView, text);
    }

    public FragmentActivity activity() {
        return getActivity();
    }

    public Context context() {
        return getContext();
    }
}
