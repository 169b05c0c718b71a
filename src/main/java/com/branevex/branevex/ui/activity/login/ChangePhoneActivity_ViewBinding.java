/*
 * Connects a ChangePhoneActivity's views to its fields and sends clicks on three text views to the
 * activity's single onViewClicked method. The constructor looks up each required view by id in
 * source, casts it and stores it in the matching activity field. For each clickable view it also
 * keeps the view in a private field, so unbind can detach the listener later. unbind clears the
 * activity fields, removes the three listeners and drops target, so a second unbind throws. Both
 * run on the UI thread, and the constructor must run before unbind.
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

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can reach this view after the activity's own tvOldcode field has been
   * nulled.
   */
  private View tvOldcodeListenedView;

  private View tvNewcodeListenedView;

  private View tvSubListenedView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etOldphone = Utils.findRequiredViewAsType(source, R.id.et_oldphone, "field 'etOldphone'", MyEdittext.class);
    target.etOldcode = Utils.findRequiredViewAsType(source, R.id.et_oldcode, "field 'etOldcode'", EditText.class);
    View view;
    // The description string is used in the error that findRequiredView raises when source has no
    // view with this id. A missing id therefore fails here, during binding, not later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_oldcode, "field 'tvOldcode' and method 'onViewClicked'");
    target.tvOldcode = Utils.castView(view, R.id.tv_oldcode, "field 'tvOldcode'", TextView.class);
    tvOldcodeListenedView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. All three listeners call the
    // same onViewClicked, so the activity must tell the buttons apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that only need a field get no listener and no entry in the private fields.
    target.etNewphone = Utils.findRequiredViewAsType(source, R.id.et_newphone, "field 'etNewphone'", MyEdittext.class);
    target.etNewcode = Utils.findRequiredViewAsType(source, R.id.et_newcode, "field 'etNewcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_newcode, "field 'tvNewcode' and method 'onViewClicked'");
    target.tvNewcode = Utils.castView(view, R.id.tv_newcode, "field 'tvNewcode'", TextView.class);
    tvNewcodeListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvSub gets the same treatment as the two code buttons: a field, a stored view and a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubListenedView = view;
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
    // Guards against a second unbind, which would otherwise hit the already-nulled listened-view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etOldphone = null;
    target.etOldcode = null;
    target.tvOldcode = null;
    target.etNewphone = null;
    target.etNewcode = null;
    target.tvNewcode = null;
    target.tvSub = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous class
    // that captured target.
    tvOldcodeListenedView.setOnClickListener(null);
    tvOldcodeListenedView = null;
    tvNewcodeListenedView.setOnClickListener(null);
    tvNewcodeListenedView = null;
    tvSubListenedView.setOnClickListener(null);
    tvSubListenedView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
