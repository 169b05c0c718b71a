/*
 * Binds DetailsHolder's five views from its item view and sends taps on the content row to
 * onViewClicked. The content row is looked up once, then cast and kept, so unbind can detach its
 * listener. unbind nulls the holder's fields and throws if it is called a second time.
 */
package com.branevex.branevex.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;

public class DetailsHolder_ViewBinding<T extends DetailsHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the content row until unbind, so its click listener can be removed.
   */
  private View view2131296669;

  @UiThread
  public DetailsHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content' and method 'onViewClicked'");
    target.ll_content = Utils.castView(view, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view2131296669 = view;
    // The debouncing wrapper ignores further taps until its posted re-enable has run on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_day = null;
    target.ll_content = null;
    target.iv_phone = null;
    target.tv_phone = null;

    // Removing the listener stops later taps from reaching a holder whose fields are now null.
    view2131296669.setOnClickListener(null);
    view2131296669 = null;

    this.target = null;
  }
}
