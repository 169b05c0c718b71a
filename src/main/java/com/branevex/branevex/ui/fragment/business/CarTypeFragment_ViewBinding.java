/*
 * Binds CarTypeFragment's three grid RecyclerViews to views looked up by id in the inflated layout
 * and nulls them on unbind. The fields are package-visible so that this class can assign them
 * directly.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;

public class CarTypeFragment_ViewBinding<T extends CarTypeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarTypeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a RecyclerView, so all
    // three grids must exist in that layout.
    target.carRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_recyclerView, "field 'carRecyclerView'", RecyclerView.class);
    target.carlengRecyclerView = Utils.findRequiredViewAsType(source, R.id.carleng_recyclerView, "field 'carlengRecyclerView'", RecyclerView.class);
    target.use_recyclerView = Utils.findRequiredViewAsType(source, R.id.use_recyclerView, "field 'use_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carRecyclerView = null;
    target.carlengRecyclerView = null;
    target.use_recyclerView = null;

    this.target = null;
  }
}
