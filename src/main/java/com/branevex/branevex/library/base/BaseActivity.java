/*
 * Base for activities that show a stack of BaseDefaultFragment screens in one container. An add
 * pushes onto a FragmentStack and hides or removes the old top in the same FragmentManager
 * transaction; a pop reverses this and hands any results to the fragment below. The back key and
 * activity results both go to the top of that stack. The activity is also its own DialogHelper and
 * creates the real dialog on first use.
 */
package com.branevex.branevex.library.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gudu.micoe.applibrary.base.BaseSimpleActivity;
import com.gudu.micoe.applibrary.base.FragmentStackManager;
import com.gudu.micoe.applibrary.dialog.DialogHelper;
import com.gudu.micoe.applibrary.dialog.DialogHelperImpl;
import com.gudu.micoe.applibrary.utils.DrawableUtil;
import com.gudu.micoe.applibrary.utils.InputMethodManagerUtil;
import com.branevex.branevex.R;

/**
 * 功能 : 所有带Fragment Activity基类
 */
abstract class BaseActivity extends BaseSimpleActivity implements FragmentStackManager<BaseDefaultFragment>, DialogHelper, CapacityUniformContext {
    //Fragment堆栈管理
    private FragmentStack<BaseDefaultFragment> fragmentStack;
    private DialogHelper dialogHelper;
    //butterKnife解绑
    private Unbinder unbinder;


    /**
     * Runs after the superclass handles mainLayout. It binds this activity's views, keeps the
     * Unbinder for onDestroy, then creates fragmentStack, which every fragment method below needs
     * to be non-null.
     */
    @Override
    protected void a(View mainLayout) {
        super.a(mainLayout);
        this.unbinder = ButterKnife.bind(this); //绑定
        fragmentStack = new FragmentStack<>();  //初始化fragment堆栈
    }

    public FragmentStack<BaseDefaultFragment> getFragmentStack() {
        return fragmentStack;
    }

    @Override
    protected int c() {
        return -1;
    }

    @Override
    public void initView(View rootView) {
        if (requestHeadLayout())
            setLeftShow(DrawableUtil.getResId(R.drawable.icon_return));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unbinds after super.onDestroy. ButterKnife's unbinders throw IllegalStateException
        // on a second call, so this must stay the only unbind.
        unbinder.unbind();
    }

    @Override
    public DialogHelper dialogHelper() {
        // Returns this rather than the inner helper, so callers go through showDialog and its lazy
        // creation.
        return this;
    }

    //加载进度窗口
    @Override
    public void showDialog(String msg) {
        // Until this first creation, closeDialog and setProgressDrawables have no effect and
        // isShowDialog returns false.
        if (dialogHelper == null)
            dialogHelper = new DialogHelperImpl(this);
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

    //Fragment栈实现部分
    @Override
    public final void addFragment(BaseDefaultFragment baseBaseFragment, boolean addBackStack) {
        addFragmentForResult(baseBaseFragment, null, addBackStack);
    }

    /**
     * Without addBackStack the current top is removed and popped, so the new fragment replaces it.
     * With addBackStack the old fragment is only hidden and stays below. The layout id must be
     * nonzero, and the default getFragmentWrapLayoutId returns 0, so a subclass has to override
     * it.
     */
    @Override
    public void addFragmentForResult(BaseDefaultFragment baseBaseFragment, Bundle args, boolean addBackStack) {
        if (null != args)
            baseBaseFragment.setArguments(args);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Null on an empty stack, so the first fragment added neither hides nor removes anything.
        BaseFragment old = fragmentStack.peek();
        if (null != old)
            if (!addBackStack) {
                // Removing and popping together keep the stack matching the FragmentManager. For
                // example, with stack [A, B], adding C with addBackStack false leaves [A, C] and
                // removes B; with true it leaves [A, B, C] with B hidden.
                ft.remove(old);
                fragmentStack.pop();
            } else
                ft.hide(old);
        int layoutId = getFragmentWrapLayoutId();
        if (layoutId == 0)
            throw new IllegalArgumentException("getFragmentWrapLayoutId() 返回为0");
        //使用layoutId添加fragment
        ft.add(layoutId, baseBaseFragment).commit();
        //新fragment入栈
        fragmentStack.push(baseBaseFragment);
        //为新fragment设置管理器
        baseBaseFragment.setFragmentStackManager(this);
        //关闭软键盘
        InputMethodManagerUtil.closeInputDialog(activity());
    }

    @Override
    public final boolean popFragmentOnBackStack() {
        return popFragmentOnResult(null);
    }

    @Override
    public boolean popFragmentOnResult(Bundle results) {
        //关闭软键盘
        InputMethodManagerUtil.closeInputDialog(activity());
        //如果小于等于一个fragment则终止
        if (fragmentStack.size() <= 1) {
            // With one fragment or none, nothing is popped. With the default isFinishOnEmptyStack
            // this returns false, and onKeyDown or clickHeadView then finish the activity. An
            // override returning false makes this return true, so the activity stays open.
            if (isFinishOnEmptyStack()) return false;
            return true;
        }
        //弹栈，获取上一个栈顶
        BaseDefaultFragment oldFragment = fragmentStack.pop();
        // For stack [A, B, C]: C is popped and removed, and B becomes the new top. B is shown
        // again and receives results when they are non-null.
        BaseDefaultFragment peek = fragmentStack.peek();

        //调出原来的，移除刚出栈的
        getSupportFragmentManager().beginTransaction()
                .show(peek).remove(oldFragment)
                .commit();

        //堆栈管理器结果传递回调
        if (null != results)
            peek.onFragmentResult(results);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //返回
            case KeyEvent.KEYCODE_BACK:
                //返回值处理
                if (!popFragmentOnBackStack())
                    finish();
                // The back key is always consumed, either by a pop or by finish. Other keys fall
                // through to the superclass.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //result传递回子Fragment
        BaseDefaultFragment fragment = fragmentStack.peek();
        // Only the top fragment gets the result; hidden fragments below it are not told.
        if (null != fragment)
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    @IdRes
    protected int getFragmentWrapLayoutId() {
        return 0;
    }

    protected boolean isFinishOnEmptyStack() {
        return true;
    }

    /**********************
     *  User Capacity     *
     *********************/
    @Override
    public int getHeadBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public BaseActivity self() {
        return this;
    }
}
