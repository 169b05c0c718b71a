/*
 * Binds a BalanceFragment's views: the constructor finds tv_money, tv_recharge and tv_withdraw in
 * the source view, stores them in the fragment's fields and routes clicks on the two buttons to
 * the shared onViewClicked, passing the clicked view. unbind clears all three fields, removes both
 * listeners and drops the target. It needs the constructor to have run, and a second call throws.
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

public class BalanceFragment_ViewBinding<T extends BalanceFragment> implements Unbinder {
  protected T target;

  /**
   * One stored view per clickable button, so that unbind can detach each listener; tv_money is
   * never clicked and has no such field.
   */
  private View view2131297212;

  private View view2131297237;

  @UiThread
  public BalanceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the fragment can tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses to run twice, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.tvRecharge = null;
    target.tvWithdraw = null;

    // Each listener is removed before its reference is dropped, so taps on views that outlive the
    // binding no longer reach the fragment.
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;

    this.target = null;
  }
}
