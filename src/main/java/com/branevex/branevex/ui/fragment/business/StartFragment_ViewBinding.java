/*
 * Connects StartFragment to its layout. It finds tvGps and mAddressPickerView by id and assigns
 * them to the fragment. It forwards tvGps clicks to the no-argument onViewClicked through a
 * debouncing listener and keeps that view so unbind can remove its listener. unbind nulls both
 * fields and the target; a second call throws IllegalStateException.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.utils.address.AddressPickerView;

public class StartFragment_ViewBinding<T extends StartFragment> implements Unbinder {
  protected T target;

  private View view2131297168;

  @UiThread
  public StartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_gps, "field 'tvGps' and method 'onViewClicked'");
    target.tvGps = Utils.castView(view, R.id.tv_gps, "field 'tvGps'", TextView.class);
    // Kept only so unbind can clear the tv_gps click listener.
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mAddressPickerView = Utils.findRequiredViewAsType(source, R.id.AddressPickerView, "field 'mAddressPickerView'", AddressPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGps = null;
    target.mAddressPickerView = null;

    view2131297168.setOnClickListener(null);
    view2131297168 = null;

    this.target = null;
  }
}
