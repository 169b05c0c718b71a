/*
 * Connects an MsubscribeHolder to its layout. The constructor finds ten views by id and stores
 * them in the holder's fields, and it makes ll_subscribe call onViewClick through a debouncing
 * listener. unbind clears those fields, detaches that listener and forgets the holder. A missing
 * id or a wrong view type throws IllegalStateException during construction, and a second unbind
 * throws as well.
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

public class MsubscribeHolder_ViewBinding<T extends MsubscribeHolder> implements Unbinder {
  protected T target;

  /**
   * The only view given a listener. It is kept so unbind can detach the listener after the
   * holder's ll_subscribe has been nulled.
   */
  private View clickViewSubscribe;

  @UiThread
  public MsubscribeHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'll_subscribe' and method 'onViewClick'");
    target.ll_subscribe = Utils.castView(view, R.id.ll_subscribe, "field 'll_subscribe'", LinearLayout.class);
    clickViewSubscribe = view;
    // Rapid repeated taps are debounced before onViewClick runs, so a quick double tap on the row
    // leads to a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    // The id and the field name differ here, with iv_photo stored in mIv_photo. The description
    // uses the field name, so a failure message points at the holder's field rather than the
    // layout id.
    target.mIv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIv_photo'", ImageView.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
    target.mtv_firstAddress = Utils.findRequiredViewAsType(source, R.id.tv_firstAddress, "field 'mtv_firstAddress'", TextView.class);
    target.tv_arriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arriveAddress, "field 'tv_arriveAddress'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_carType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tv_carType'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target was nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_subscribe = null;
    target.ll_photo = null;
    target.mIv_photo = null;
    target.mTv_name = null;
    target.mtv_firstAddress = null;
    target.tv_arriveAddress = null;
    target.tv_type = null;
    target.tv_carType = null;
    target.tv_time = null;
    target.tv_details = null;

    clickViewSubscribe.setOnClickListener(null);
    clickViewSubscribe = null;

    this.target = null;
  }
}
