/*
 * Connects a DepositFragment to its view tree. The four fields are looked up by id, and clicks on
 * the withdraw button are routed to onViewClicked. unbind undoes both and may run only once.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.utils.ClearEditText;

public class DepositFragment_ViewBinding<T extends DepositFragment> implements Unbinder {
  protected T target;

  private View tvWithdrawView;

  @UiThread
  public DepositFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.cetClearEditText = Utils.findRequiredViewAsType(source, R.id.cet_ClearEditText, "field 'cetClearEditText'", ClearEditText.class);
    target.rgZhifu = Utils.findRequiredViewAsType(source, R.id.rg_zhifu, "field 'rgZhifu'", RadioGroup.class);
    // The withdraw view is found once and serves both the field and the click listener. It is also
    // kept here so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap opens one pay dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBalance = null;
    target.cetClearEditText = null;
    target.rgZhifu = null;
    target.tvWithdraw = null;

    // The listener is removed before the reference is dropped, so the button can no longer call
    // into the fragment after unbinding.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;

    this.target = null;
  }
}
