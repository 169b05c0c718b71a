/*
 * Binds MessageFragment's tab strip and pager from the inflated layout on the UI thread and clears
 * them on unbind. Butterknife's required lookups throw when either id is missing from the layout.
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

/**
 * 信息中心
 */
public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tab_layou = Utils.findRequiredViewAsType(source, R.id.tab_layou, "field 'tab_layou'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_layou = null;
    target.mViewpager = null;

    this.target = null;
  }
}
