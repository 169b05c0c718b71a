/*
 * Connects SettingFragment to its layout. The constructor finds each required view by id, casts it
 * to the field's type and assigns it to the target. The four clickable rows get a
 * DebouncingOnClickListener that forwards to onViewClicked(View). Each clickable view is also kept
 * in a field of its own so unbind can detach its listener. unbind nulls every target field,
 * removes the listeners and drops the target; a second call throws IllegalStateException.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gudu.micoe.applibrary.utils.SwitchButton;
import com.branevex.branevex.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the ll_phone view so unbind can clear its click listener. The next three fields do the
   * same for ll_password, tv_logout and ll_loca.
   */
  private View view2131296685;

  private View view2131296684;

  private View view2131297180;

  private View view2131296678;

  @UiThread
  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or of the wrong type, makes these ButterKnife lookups fail
    // with an exception naming the field.
    target.sSwitch = Utils.findRequiredViewAsType(source, R.id.s_switch, "field 'sSwitch'", SwitchButton.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131296685 = view;
    // The debouncing listener drops further clicks that arrive while one click is still being
    // dispatched, so a fast double tap opens one dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onViewClicked'");
    target.llPassword = Utils.castView(view, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoca = Utils.findRequiredViewAsType(source, R.id.tv_loca, "field 'tvLoca'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_loca, "field 'llLoca' and method 'onViewClicked'");
    target.llLoca = Utils.castView(view, R.id.ll_loca, "field 'llLoca'", LinearLayout.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sSwitch = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvPassword = null;
    target.llPassword = null;
    target.tvLogout = null;
    target.tvLoca = null;
    target.llLoca = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the fragment through the anonymous listener.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;

    this.target = null;
  }
}
