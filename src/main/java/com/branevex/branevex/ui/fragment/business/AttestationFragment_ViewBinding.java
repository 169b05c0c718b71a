/*
 * Assigns AttestationFragment's six annotated views from the source view by id and type; none has
 * a click handler, so unbind only nulls those fields and then the target.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.utils.CircleImageView;

public class AttestationFragment_ViewBinding<T extends AttestationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AttestationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so all six must be in
    // the layout.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvAttest = Utils.findRequiredViewAsType(source, R.id.tv_attest, "field 'tvAttest'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShengfen = Utils.findRequiredViewAsType(source, R.id.tv_shengfen, "field 'tvShengfen'", TextView.class);
    target.tvJiashi = Utils.findRequiredViewAsType(source, R.id.tv_jiashi, "field 'tvJiashi'", TextView.class);
    target.tvXingshi = Utils.findRequiredViewAsType(source, R.id.tv_xingshi, "field 'tvXingshi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhoto = null;
    target.tvAttest = null;
    target.tvName = null;
    target.tvShengfen = null;
    target.tvJiashi = null;
    target.tvXingshi = null;

    // Cleared last, so the check above catches any repeat call.
    this.target = null;
  }
}
