/*
 * Connects ChangePayPasswordActivity to its layout. The constructor finds the three password
 * fields and the submit view by id, stores them in the activity, and routes clicks on the submit
 * view to onViewClicked. unbind reverses all of this, and it can run only once.
 */
package com.branevex.branevex.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;

public class ChangePayPasswordActivity_ViewBinding<T extends ChangePayPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view so unbind can remove its click listener.
   */
  private View view2131297226;

@UiThread
  public ChangePayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etOldpaypwd = Utils.findRequiredViewAsType(source, R.id.et_oldpaypwd, "field 'etOldpaypwd'", EditText.class);
    target.etNewpaypwd = Utils.findRequiredViewAsType(source, R.id.et_newpaypwd, "field 'etNewpaypwd'", EditText.class);
    target.etAginenewpaypwd = Utils.findRequiredViewAsType(source, R.id.et_aginenewpaypwd, "field 'etAginenewpaypwd'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    view2131297226 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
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
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOldpaypwd = null;
    target.etNewpaypwd = null;
    target.etAginenewpaypwd = null;
    target.tvSub = null;

      // Clearing the listener drops the anonymous class's reference to the activity.
      view2131297226.setOnClickListener(null);
      view2131297226 = null;

      this.target = null;
  }
}
