/*
 * Binds BrowseFragment's two view fields to views looked up by id in the inflated layout and
 * clears them again on unbind; the constructor has to run before the fragment uses those fields.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BrowseFragment_ViewBinding<T extends BrowseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BrowseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, so a layout mismatch fails here rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once per binding: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
