/*
 * Connects CommodityTabFragment's bound fields to views in the inflated layout, and routes taps on
 * the two checkboxes, their two row layouts and llStayVisitSelsect to onViewClicked. The
 * constructor looks up and casts each id, and unbind undoes all of it. unbind may run only once,
 * and after it the fragment's view fields are null.
 */
package com.branevex.branevex.ui.fragment.business.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityTabFragment_ViewBinding<T extends CommodityTabFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * These five fields keep the views that got click listeners, so unbind can detach each one.
   */
  private View view2131296383;

  private View view2131296668;

  private View view2131296384;

  private View view2131296679;

  private View view2131296690;

  @UiThread
  public CommodityTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_comm, "field 'cbComm' and method 'onViewClicked'");
    target.cbComm = Utils.castView(view, R.id.cb_comm, "field 'cbComm'", CheckBox.class);
    view2131296383 = view;
    // DebouncingOnClickListener drops a tap that comes while an earlier tap is still pending, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comm, "field 'llComm' and method 'onViewClicked'");
    target.llComm = Utils.castView(view, R.id.ll_comm, "field 'llComm'", LinearLayout.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_merchant, "field 'cbMerchant' and method 'onViewClicked'");
    target.cbMerchant = Utils.castView(view, R.id.cb_merchant, "field 'cbMerchant'", CheckBox.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerchant' and method 'onViewClicked'");
    target.llMerchant = Utils.castView(view, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_supply and smartRefreshLayout get no listener, so no view is stored for them.
    target.ll_supply = Utils.findRequiredViewAsType(source, R.id.ll_supply, "field 'll_supply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_stay_visit_selsect, "field 'llStayVisitSelsect' and method 'onViewClicked'");
    target.llStayVisitSelsect = Utils.castView(view, R.id.ll_stay_visit_selsect, "field 'llStayVisitSelsect'", LinearLayout.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.cbComm = null;
    target.llComm = null;
    target.cbMerchant = null;
    target.llMerchant = null;
    target.ll_supply = null;
    target.llStayVisitSelsect = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops the detached views from holding a reference to the fragment.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;

    this.target = null;
  }
}
