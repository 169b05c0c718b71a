/*
 * Binds ChangePasswordActivity's three MyEdittext fields and its submit TextView from the layout,
 * and sends submit clicks to the no-argument onViewClicked. unbind nulls the four fields, removes
 * the click listener and throws IllegalStateException if called again.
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

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view so unbind can detach its listener after the field is cleared.
   */
  private View view2131297226;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etOldpwd = Utils.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'etOldpwd'", MyEdittext.class);
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", MyEdittext.class);
    target.etAginenewpwd = Utils.findRequiredViewAsType(source, R.id.et_aginenewpwd, "field 'etAginenewpwd'", MyEdittext.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    view2131297226 = view;
    // The debouncing listener ignores a rapid second tap, so one press triggers one validation and
    // at most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOldpwd = null;
    target.etNewpwd = null;
    target.etAginenewpwd = null;
    target.tvSub = null;

    view2131297226.setOnClickListener(null);
    view2131297226 = null;

    this.target = null;
  }
}
