/*
 * Connects VerifyPhoneActivity's annotated fields to views in the given layout and routes clicks
 * on the code and submit views to its onViewClicked. The constructor looks up all five views and
 * fails with the quoted field description if one is absent or has another type. unbind clears the
 * fields and click listeners and may be called only once.
 */
package com.branevex.branevex.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;

public class VerifyPhoneActivity_ViewBinding<T extends VerifyPhoneActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view2131297205;

  private View view2131297166;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCodePhone = Utils.findRequiredViewAsType(source, R.id.tv_codePhone, "field 'tvCodePhone'", TextView.class);
    target.etPaycode = Utils.findRequiredViewAsType(source, R.id.et_paycode, "field 'etPaycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_paycode, "field 'tvPaycode' and method 'onViewClicked'");
    target.tvPaycode = Utils.castView(view, R.id.tv_paycode, "field 'tvPaycode'", TextView.class);
    view2131297205 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after one was
    // handled, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etNewpaypws = Utils.findRequiredViewAsType(source, R.id.et_newpaypws, "field 'etNewpaypws'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_goPaypwd, "field 'tvGoPaypwd' and method 'onViewClicked'");
    target.tvGoPaypwd = Utils.castView(view, R.id.tv_goPaypwd, "field 'tvGoPaypwd'", TextView.class);
    view2131297166 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCodePhone = null;
    target.etPaycode = null;
    target.tvPaycode = null;
    target.etNewpaypws = null;
    target.tvGoPaypwd = null;

    // Clearing the listeners stops a click after unbind from reaching the activity through a
    // nulled field.
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;

    this.target = null;
  }
}
