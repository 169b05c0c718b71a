/*
 * Base for every fragment. It binds views with ButterKnife once the superclass has built the view,
 * unbinds in onDestroy, and sets the back icon when a head layout is requested. It acts as its own
 * DialogHelper and creates the progress dialog lazily against the host activity. Several library
 * hooks get empty or neutral defaults that subclasses may override.
 */
package com.branevex.branevex.library.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gudu.micoe.applibrary.base.SimpleBaseFragment;
import com.gudu.micoe.applibrary.dialog.DialogHelper;
import com.gudu.micoe.applibrary.dialog.DialogHelperImpl;
import com.gudu.micoe.applibrary.utils.DrawableUtil;
import com.branevex.branevex.R;

/**
 * 功能 : 所有Fragment基类
 */

public abstract class BaseFragment extends SimpleBaseFragment implements  DialogHelper,CapacityUniformContext {
    private DialogHelper dialogHelper;    //loading窗口
    private Unbinder unbinder;

    /**
     * Final so no subclass can skip binding. The bind uses the view returned by the superclass,
     * and the same view is returned.
     */
    @Override
    protected final View a(View mainLayout) {
        View view = super.a(mainLayout);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View rootView) {
        if (requestHeadLayout())
            setLeftShow(DrawableUtil.getResId(R.drawable.icon_return));
    }

    @Override
    public String initHeadTitle() {
        return null;
    }

    /**
     * unbinder is only set in a; a fragment destroyed before its view was made has nothing to
     * unbind.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Declared final only to stop subclasses overriding it; it just calls the superclass.
     */
    @Override
    public final void initHeadView(View rootView) {
        super.initHeadView(rootView);
    }

    @Override
    public void showDialog(String msg) {
        // Created on the first showDialog using activity(). Before that, the other dialog methods
        // do nothing and isShowDialog is false.
        if (dialogHelper == null)
            dialogHelper = new DialogHelperImpl(activity());
        dialogHelper.showDialog(msg);
    }

    @Override
    public void closeDialog() {
        if (dialogHelper != null)
            dialogHelper.closeDialog();
    }

    @Override
    public boolean isShowDialog() {
        return dialogHelper != null && dialogHelper.isShowDialog();
    }

    @Override
    public void setProgressDrawables(Drawable drawables) {
        if (dialogHelper != null)
            dialogHelper.setProgressDrawables(drawables);
    }

    @Override
    public DialogHelper dialogHelper() {
        return this;
    }

    @Override
    public int getHeadBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    /**
     * Returning false from both hooks leaves touch and key events unconsumed by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public BaseFragment self() {
        return this;
    }
}
