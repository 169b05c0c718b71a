/*
 * Connects RegisterActivity's annotated fields to views in the given source and routes clicks on
 * tv_code, tv_policy and tv_register to its onViewClicked. The constructor looks up each id and
 * casts it to the field's type. For the three clickable views it also keeps the view in a field
 * and attaches a DebouncingOnClickListener. unbind reverses this and may be called once.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_code view so unbind can clear its listener after the target's fields are nulled.
   */
  private View view2131297137;

  /**
   * Holds the tv_policy view for the same reason.
   */
  private View view2131297210;

  /**
   * Holds the tv_register view for the same reason.
   */
  private View view2131297214;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a layout change fails at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEdittext.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131297137 = view;
    // Butter Knife's debouncing listener skips clicks that arrive in quick succession, so the
    // activity's switch sees at most one of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tv_policy' and method 'onViewClicked'");
    target.tv_policy = Utils.castView(view, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MyEdittext.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tv_policy = null;
    target.etPassword = null;
    target.tvRegister = null;

    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;

    this.target = null;
  }
}
