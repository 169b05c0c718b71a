/*
 * Assigns CollectFragment's RecyclerView and SmartRefreshLayout fields from views found by id and
 * clears both on unbind; it has to run before the fragment's initView uses these fields.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectFragment_ViewBinding<T extends com.branevex.branevex.ui.fragment.business.CollectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The refresh view is requested as SmartRefreshLayout to match the fragment's field type, so a
    // view of another type makes this call throw.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes unbind single-use, and calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
