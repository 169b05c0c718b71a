/*
 * Connects a LoginActivity's six views to its fields and sends clicks on its four text buttons to
 * the activity's single onViewClicked. The constructor finds and casts each view by id in source.
 * It stores the four clickable views privately so unbind can remove their listeners. unbind nulls
 * the fields it set, detaches all four listeners and clears target, so calling it twice throws
 * IllegalStateException.
 */
package com.branevex.branevex.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.library.utils.MyEdittext;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  /**
   * Listened views are stored separately from the activity fields, which unbind nulls first.
   */
  private View tvLoginListenedView;

  private View tvForgetpwdListenedView;

  private View tvRegisterListenedView;

  private View tvPolicyListenedView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEdittext.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", MyEdittext.class);
    View view;
    // A missing tv_login view makes binding fail here. The description names both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginListenedView = view;
    // The debouncing listener drops rapid repeat clicks. Every button forwards to the same method,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onViewClicked'");
    target.tvForgetpwd = Utils.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'", TextView.class);
    tvForgetpwdListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The activity field is tv_policy while the private holder is tvPolicyListenedView. Both refer
    // to the same view and must be kept in step.
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tv_policy' and method 'onViewClicked'");
    target.tv_policy = Utils.castView(view, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    tvPolicyListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind before it reaches the already-nulled listened-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etPhone = null;
    target.etPwd = null;
    target.tvLogin = null;
    target.tvForgetpwd = null;
    target.tvRegister = null;
    target.tv_policy = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    tvLoginListenedView.setOnClickListener(null);
    tvLoginListenedView = null;
    tvForgetpwdListenedView.setOnClickListener(null);
    tvForgetpwdListenedView = null;
    tvRegisterListenedView.setOnClickListener(null);
    tvRegisterListenedView = null;
    tvPolicyListenedView.setOnClickListener(null);
    tvPolicyListenedView = null;

    // Cleared last, so any later unbind fails at the guard above.
    this.target = null;
  }
}
