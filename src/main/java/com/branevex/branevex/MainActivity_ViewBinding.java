/*
 * Binds MainActivity's pager and radio group from the inflated view in the constructor and clears
 * both fields in unbind, so the activity stops holding the views.
 */
package com.branevex.branevex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.library.ui.view.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails at once if the layout lacks the id or the view has another type.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpMain = null;
    target.rgMain = null;

    this.target = null;
  }
}
