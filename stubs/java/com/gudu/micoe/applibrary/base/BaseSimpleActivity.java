/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the base activity. It inflates getResLayoutId(), under the head bar (layout_head) when
 * requestHeadLayout(), then calls a(root), initView(root) and initData().
 */
package com.gudu.micoe.applibrary.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.gudu.micoe.applibrary.R;

public abstract class BaseSimpleActivity extends AppCompatActivity {
    private View headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View root;
        if (requestHeadLayout()) {
            ViewGroup wrap = HeadBar.wrap(inflater, getResLayoutId(), initHeadTitle(), getHeadBackgroundColor());
            headView = wrap.getChildAt(0);
            headView.findViewById(R.id.head_back).setOnClickListener(v -> finish());
            root = wrap;
        } else {
            root = inflater.inflate(getResLayoutId(), (ViewGroup) findViewById(android.R.id.content), false);
        }
        setContentView(root);
        int statusBarColor = getStatusBarColor();
        if (statusBarColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(statusBarColor);
        }
        a(root);
        initView(root);
        initData();
    }

    /** Called once the content view is set, before initView. */
    protected void a(View mainLayout) {
    }

    /** Kept for the subclasses that override it; the base reads nothing from it. */
    protected int c() {
        return -1;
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

    /** 0 leaves the status bar as the theme draws it. */
    protected int getStatusBarColor() {
        return 0;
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

    public Activity activity() {
        return this;
    }

    public Context context() {
        return this;
    }
}
