/*
 * Looks up a CallActivity's RecyclerView and SmartRefreshLayout by id in the given root view and
 * stores them in the activity's fields. unbind nulls both fields and the target, so a second
 * unbind finds no target and throws.
 */
package com.branevex.branevex.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CallActivity_ViewBinding<T extends CallActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CallActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the quoted field description if the id is missing from the layout or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
