/*
 * Binds nineteen views of PayFragment's layout into its fields and clears them all in unbind. Most
 * are plain typed lookups. tv_line and tv_Pay are the two that also get a click listener, and both
 * forward to onViewClicked. The three radio buttons and their RadioGroup are only bound here, with
 * no listener attached.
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

public class PayFragment_ViewBinding<T extends PayFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only for tv_line and tv_Pay, the two clickable views, so that unbind can detach their
   * listeners.
   */
  private View view2131297175;

  private View view2131297101;

  @UiThread
  public PayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Typed required lookups: a missing id or a view of another type fails while binding, before
    // the fragment uses any of these fields.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
    target.tvAddressdepart = Utils.findRequiredViewAsType(source, R.id.tv_addressdepart, "field 'tvAddressdepart'", TextView.class);
    target.tvAddressarrive = Utils.findRequiredViewAsType(source, R.id.tv_addressarrive, "field 'tvAddressarrive'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // tv_line is fetched as a plain View first, so the same object can take the listener and be
    // stored in view2131297175.
    view = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine' and method 'onViewClicked'");
    target.tvLine = Utils.castView(view, R.id.tv_line, "field 'tvLine'", TextView.class);
    view2131297175 = view;
    // A debounced listener that hands the clicked view to onViewClicked; tv_Pay gets an identical
    // one below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tvKg'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tvCarType'", TextView.class);
    target.tvAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_allmoney, "field 'tvAllmoney'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvPayname = Utils.findRequiredViewAsType(source, R.id.tv_payname, "field 'tvPayname'", TextView.class);
    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    target.rbMyPay = Utils.findRequiredViewAsType(source, R.id.rb_myPay, "field 'rbMyPay'", RadioButton.class);
    target.rbAliPay = Utils.findRequiredViewAsType(source, R.id.rb_aliPay, "field 'rbAliPay'", RadioButton.class);
    target.rbWeiXin = Utils.findRequiredViewAsType(source, R.id.rb_weiXin, "field 'rbWeiXin'", RadioButton.class);
    target.rgZhifu = Utils.findRequiredViewAsType(source, R.id.rg_zhifu, "field 'rgZhifu'", RadioGroup.class);
    // The pay button is the second clickable view and shares onViewClicked with tv_line, so that
    // handler receives both and can only tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_Pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_Pay, "field 'tvPay'", TextView.class);
    view2131297101 = view;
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
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All nineteen bound fields are cleared, in the same order they were bound.
    target.tvType = null;
    target.tvDepart = null;
    target.tvArrive = null;
    target.tvAddressdepart = null;
    target.tvAddressarrive = null;
    target.tvDistance = null;
    target.tvLine = null;
    target.tvTime = null;
    target.tvKg = null;
    target.tvCarType = null;
    target.tvAllmoney = null;
    target.tvExplain = null;
    target.tvPayname = null;
    target.tvPaymoney = null;
    target.rbMyPay = null;
    target.rbAliPay = null;
    target.rbWeiXin = null;
    target.rgZhifu = null;
    target.tvPay = null;

    // Listeners are removed through the stored references because tvLine and tvPay on the fragment
    // are already null at this point.
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;

    this.target = null;
  }
}
