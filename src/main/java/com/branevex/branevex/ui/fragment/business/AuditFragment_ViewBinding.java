/*
 * Binds an AuditFragment's tv_service view: the constructor finds it in the source view, stores it
 * in the fragment's tvService field and routes its clicks to onViewClicked, and unbind undoes
 * both. unbind needs the constructor to have run, and it can succeed only once per instance.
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

public class AuditFragment_ViewBinding<T extends AuditFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so that unbind can remove its listener after the fragment's field has
   * been cleared.
   */
  private View view2131297220;

  @UiThread
  public AuditFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvService = null;

    view2131297220.setOnClickListener(null);
    view2131297220 = null;

    this.target = null;
  }
}
