/*
 * Connects a CallPhoneHolder to its item view. The constructor looks up each required id in the
 * source view, writes it into the holder's package-visible fields, and routes clicks on ll_call to
 * onViewClick through ButterKnife's debouncing listener. unbind clears all of this and can run
 * only once.
 */
package com.branevex.branevex.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.utils.CircleImageView;

public class CallPhoneHolder_ViewBinding<T extends CallPhoneHolder> implements Unbinder {
  protected T target;

  private View llCallClickView;

  @UiThread
  public CallPhoneHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ll_call is fetched as a plain View first because it is both a field and a click target. The
    // same reference is kept in llCallClickView so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'll_call' and method 'onViewClick'");
    target.ll_call = Utils.castView(view, R.id.ll_call, "field 'll_call'", LinearLayout.class);
    llCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    target.tv_callnmae = Utils.findRequiredViewAsType(source, R.id.tv_callnmae, "field 'tv_callnmae'", TextView.class);
    target.tv_calldate = Utils.findRequiredViewAsType(source, R.id.tv_calldate, "field 'tv_calldate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_call = null;
    target.circleImageView = null;
    target.tv_callnmae = null;
    target.tv_calldate = null;

    // Detaching matters because the anonymous listener holds the final target reference; without
    // this, the view would keep the holder reachable.
    llCallClickView.setOnClickListener(null);
    llCallClickView = null;

    this.target = null;
  }
}
