/*
 * Finds MySubscribeFragment's list, refresh layout and empty-message view in the inflated layout
 * on the UI thread. On unbind it nulls them and its target, so a second unbind throws. The lookups
 * raise an exception if any id is missing from the layout.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的订舱
 */
public class MySubscribeFragment_ViewBinding<T extends MySubscribeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MySubscribeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // No listeners are attached in this binding, so unbinding only has to drop the field
    // references.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll_message = null;

    this.target = null;
  }
}
