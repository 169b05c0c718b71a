/*
 * Binds LineHolder's five views and sends taps on both the checkbox and the route row to the same
 * onViewClicked. Each clickable view is kept in its own field, so unbind can remove its listener
 * after nulling the holder's fields. The layout must contain every id, and each view must have the
 * expected widget type, or Utils throws during construction.
 */
package com.branevex.branevex.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;

public class LineHolder_ViewBinding<T extends LineHolder> implements Unbinder {
  protected T target;

  /**
   * The checkbox view, kept so unbind can detach its listener.
   */
  private View view2131296391;

  /**
   * The route row view, kept for the same reason.
   */
  private View view2131296676;

  @UiThread
  public LineHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvStartline = Utils.findRequiredViewAsType(source, R.id.tv_startline, "field 'tvStartline'", TextView.class);
    target.tvEndline = Utils.findRequiredViewAsType(source, R.id.tv_endline, "field 'tvEndline'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'mChecked' and method 'onViewClicked'");
    target.mChecked = Utils.castView(view, R.id.checkBox, "field 'mChecked'", CheckBox.class);
    view2131296391 = view;
    // A CheckBox toggles its own checked state before its click listener runs, so onViewClicked
    // already sees the new state on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The local variable is reused for the second clickable view, which is why the checkbox was
    // saved to its field first.
    view = Utils.findRequiredView(source, R.id.ll_line, "field 'llLine' and method 'onViewClicked'");
    target.llLine = Utils.castView(view, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    view2131296676 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStartline = null;
    target.tvEndline = null;
    target.tvNumber = null;
    target.mChecked = null;
    target.llLine = null;

    // Both listeners are cleared, so no later tap reaches the unbound holder.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;

    this.target = null;
  }
}
