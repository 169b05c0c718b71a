/*
 * Binds the six views of a RechargeFragment and routes taps on tv_pay to onViewClicked. The
 * constructor finds each required id in source and casts it to its field's type. unbind nulls the
 * fields, detaches the click listener and drops the target, after which a second call throws.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.utils.ClearEditText;

public class RechargeFragment_ViewBinding<T extends RechargeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately from target.tv_pay, which unbind nulls, so the listener set in the constructor
   * can still be removed.
   */
  private View tvPayView;

  @UiThread
  public RechargeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cetClearEditText = Utils.findRequiredViewAsType(source, R.id.cet_ClearEditText, "field 'cetClearEditText'", ClearEditText.class);
    target.rbAliPay = Utils.findRequiredViewAsType(source, R.id.rb_aliPay, "field 'rbAliPay'", RadioButton.class);
    target.rbWeiXin = Utils.findRequiredViewAsType(source, R.id.rb_weiXin, "field 'rbWeiXin'", RadioButton.class);
    target.rgZhifu = Utils.findRequiredViewAsType(source, R.id.rg_zhifu, "field 'rgZhifu'", RadioGroup.class);
    // The view is looked up once, so the same instance serves both the field cast and the
    // listener. The description names both uses for any failure message.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has processed
    // the first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; repeating it throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cetClearEditText = null;
    target.rbAliPay = null;
    target.rbWeiXin = null;
    target.rgZhifu = null;
    target.tv_pay = null;
    target.tv_recharge = null;

    // Removing the listener stops the view from calling into the fragment after unbinding.
    tvPayView.setOnClickListener(null);
    tvPayView = null;

    this.target = null;
  }
}
