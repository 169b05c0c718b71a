/*
 * Connects a CommodityHolder to its item view. The constructor looks up two clickable layouts and
 * eight display views by id, writes them into the holder's fields, and attaches a ButterKnife
 * debouncing listener to each clickable layout. Each listener calls the holder's single
 * onViewClick. unbind reverses every assignment and detaches both listeners. It must be called
 * only once, since a second call throws.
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

public class CommodityHolder_ViewBinding<T extends CommodityHolder> implements Unbinder {
  protected T target;

  private View llDetailsClickView;

  private View llPhotoClickView;

  @UiThread
  public CommodityHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ll_details and ll_photo are looked up as plain views because each is both a field and a
    // click target. Each reference is also kept in its own field so unbind can remove its
    // listener. Both anonymous listeners call the same onViewClick with the tapped view, which
    // ButterKnife's debouncing class filters against rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.ll_details, "field 'll_details' and method 'onViewClick'");
    target.ll_details = Utils.castView(view, R.id.ll_details, "field 'll_details'", LinearLayout.class);
    llDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'll_photo' and method 'onViewClick'");
    target.ll_photo = Utils.castView(view, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    llPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The remaining views are only displayed. They are looked up already typed and stored only on
    // the holder, so unbind just nulls them.
    target.mIv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIv_photo'", CircleImageView.class);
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
    // A repeat unbind finds target cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_details = null;
    target.ll_photo = null;
    target.mIv_photo = null;
    target.mTv_name = null;
    target.mtv_firstAddress = null;
    target.tv_arriveAddress = null;
    target.tv_type = null;
    target.tv_carType = null;
    target.tv_time = null;
    target.tv_details = null;

    // Listeners are removed before the references go, because each anonymous listener keeps the
    // holder reachable through the final target.
    llDetailsClickView.setOnClickListener(null);
    llDetailsClickView = null;
    llPhotoClickView.setOnClickListener(null);
    llPhotoClickView = null;

    this.target = null;
  }
}
