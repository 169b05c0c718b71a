/*
 * Links CancelFragment's annotated view fields to views in its inflated layout, and clears them on
 * unbind.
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

public class CancelFragment_ViewBinding<T extends CancelFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CancelFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The smartRefreshLayout id is stored in the field named refreshLayout. findRequiredViewAsType
    // throws if the view is missing or of another class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llOrder = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Releasing target lets the fragment be collected and marks the bindings as cleared.
    this.target = null;
  }
}
