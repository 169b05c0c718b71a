/*
 * Connects WaybillFragment to its layout by finding tab_layou and viewpager by id and assigning
 * them to the fragment's fields; no click listeners are set. unbind nulls both fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;

public class WaybillFragment_ViewBinding<T extends WaybillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WaybillFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tab_layou = Utils.findRequiredViewAsType(source, R.id.tab_layou, "field 'tab_layou'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_layou = null;
    target.mViewpager = null;

    this.target = null;
  }
}
