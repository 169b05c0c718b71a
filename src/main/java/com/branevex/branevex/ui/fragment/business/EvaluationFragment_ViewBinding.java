/*
 * Binds EvaluationFragment's four view fields by id and routes taps on tv_sub to its no-argument
 * onViewClicked. unbind clears the fields and that listener, and may run only once.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.utils.ratingbar.RatingBar;

public class EvaluationFragment_ViewBinding<T extends EvaluationFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View tvSubView;

  @UiThread
  public EvaluationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_OrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_Evaluate, "field 'etEvaluate'", EditText.class);
    View view;
    // tv_sub is both a field and a click source, so it is looked up once as a View and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    // DebouncingOnClickListener drops repeat taps in quick succession, so one burst of taps calls
    // onViewClicked, and so submits, only once.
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
    // A second call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.ratingBar = null;
    target.etEvaluate = null;
    target.tvSub = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // fragment.
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
