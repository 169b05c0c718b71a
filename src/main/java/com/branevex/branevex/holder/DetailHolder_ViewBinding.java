/*
 * Finds the four views a DetailHolder shows in its item view, casts each to its expected widget
 * type and stores it in the holder's fields, and unbind later clears those fields. Utils throws if
 * an id is missing or the view has another type, so the layout must hold all four.
 */
package com.branevex.branevex.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.utils.CircleImageView;

public class DetailHolder_ViewBinding<T extends DetailHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DetailHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_moneytype = Utils.findRequiredViewAsType(source, R.id.iv_moneytype, "field 'iv_moneytype'", CircleImageView.class);
    target.tv_moneytype = Utils.findRequiredViewAsType(source, R.id.tv_moneytype, "field 'tv_moneytype'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_moneytype = null;
    target.tv_moneytype = null;
    target.tv_time = null;
    target.tv_money = null;

    this.target = null;
  }
}
