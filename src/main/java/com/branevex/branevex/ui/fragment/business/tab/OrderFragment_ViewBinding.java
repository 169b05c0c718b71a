/*
 * Fills OrderFragment's three bound fields from the inflated layout and clears them again in
 * unbind. No listeners are attached, so only the target needs holding, and a second unbind throws
 * IllegalStateException.
 */
package com.branevex.branevex.ui.fragment.business.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The smartRefreshLayout id is bound as the RefreshLayout interface, so the view there must
    // implement it or the lookup throws.
    target.refreshLayout1 = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout1'", RefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llOrder = null;
    target.recyclerView = null;
    target.refreshLayout1 = null;

    this.target = null;
  }
}
