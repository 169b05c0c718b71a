/*
 * Binds an AuthenticationfailureFragment's views: the constructor looks up tv_sub and
 * tv_fail_reason, which must both exist in the source view, stores them in the fragment's fields
 * and sends tv_sub clicks to onViewClicked. unbind clears both fields and the click listener, and
 * it throws if called twice.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;

public class AuthenticationfailureFragment_ViewBinding<T extends AuthenticationfailureFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the tv_sub click listener; tv_fail_reason has no listener
   * and so needs no such field.
   */
  private View view2131297226;

  @UiThread
  public AuthenticationfailureFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Unlike tv_sub, this view is only cast and stored, with no click handling.
    target.tv_fail_reason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tv_fail_reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSub = null;
    target.tv_fail_reason = null;

    // The listener is removed before the reference is dropped, so later taps on the still-existing
    // view no longer reach a fragment whose bindings are gone.
    view2131297226.setOnClickListener(null);
    view2131297226 = null;

    this.target = null;
  }
}
