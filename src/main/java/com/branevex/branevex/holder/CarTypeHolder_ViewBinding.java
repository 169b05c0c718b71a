/*
 * Fills the holder's single tv_cartype field from the source view. Utils.findRequiredViewAsType
 * fails if the id is absent or the view is not a TextView. unbind nulls that field and the held
 * holder, and a repeat call throws IllegalStateException.
 */
package com.branevex.branevex.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;

public class CarTypeHolder_ViewBinding<T extends CarTypeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarTypeHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_cartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tv_cartype'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cartype = null;

    this.target = null;
  }
}
