/*
 * Connects a ForgetPasswordActivity's five views to its fields and sends clicks on tv_code and
 * tv_goregister to the activity's onViewClicked. The constructor finds each view by id in source,
 * casts it and assigns it. It also keeps the two clickable views privately so unbind can remove
 * their listeners. unbind nulls every field it set, detaches both listeners and clears target,
 * after which another unbind throws.
 */
package com.branevex.branevex.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.library.utils.MyEdittext;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept separately because unbind nulls the activity's tvCode before removing the listener.
   */
  private View tvCodeListenedView;

  private View tvGoregisterListenedView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEdittext.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // Fails during binding if source has no tv_code view. The description string names both the
    // field and the click method for that error.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeListenedView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", MyEdittext.class);
    view = Utils.findRequiredView(source, R.id.tv_goregister, "field 'tvGoregister' and method 'onViewClicked'");
    target.tvGoregister = Utils.castView(view, R.id.tv_goregister, "field 'tvGoregister'", TextView.class);
    tvGoregisterListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected here, before it reaches the already-nulled listened-view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etNewpwd = null;
    target.tvGoregister = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // classes.
    tvCodeListenedView.setOnClickListener(null);
    tvCodeListenedView = null;
    tvGoregisterListenedView.setOnClickListener(null);
    tvGoregisterListenedView = null;

    // Cleared only after all other fields, so a later call fails at the guard.
    this.target = null;
  }
}
