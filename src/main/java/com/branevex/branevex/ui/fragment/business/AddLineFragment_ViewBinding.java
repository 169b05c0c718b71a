/*
 * Connects AddLineFragment's four annotated views and sends clicks on tv_depart, tv_arrive,
 * iv_toggle and tv_add to its onViewClicked. Each clickable view is found with findRequiredView,
 * cast to its field type, stored in its own field and given a DebouncingOnClickListener. unbind
 * nulls the fragment's fields, removes the four listeners and may run once.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;

public class AddLineFragment_ViewBinding<T extends AddLineFragment> implements Unbinder {
  protected T target;

  /**
   * Holds tv_depart so unbind can remove its listener.
   */
  private View view2131297146;

  /**
   * Holds tv_arrive for the same reason.
   */
  private View view2131297126;

  /**
   * Holds iv_toggle for the same reason.
   */
  private View view2131296620;

  /**
   * Holds tv_add for the same reason.
   */
  private View view2131297119;

  @UiThread
  public AddLineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the
    // found view is not of the requested type.
    view = Utils.findRequiredView(source, R.id.tv_depart, "field 'tvDepart' and method 'onViewClicked'");
    target.tvDepart = Utils.castView(view, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrive, "field 'tvArrive' and method 'onViewClicked'");
    target.tvArrive = Utils.castView(view, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toggle, "field 'ivToggle' and method 'onViewClicked'");
    target.ivToggle = Utils.castView(view, R.id.iv_toggle, "field 'ivToggle'", ImageView.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131297119 = view;
    // Clicks that come in quick succession are skipped by the debouncing listener, so the
    // fragment's switch sees at most one of them.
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
    // target becomes null at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDepart = null;
    target.tvArrive = null;
    target.ivToggle = null;
    target.tv_add = null;

    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;

    this.target = null;
  }
}
