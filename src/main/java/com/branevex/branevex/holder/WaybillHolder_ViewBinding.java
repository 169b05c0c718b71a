/*
 * Binds WaybillHolder's ten view fields from the row under source and routes clicks on
 * ll_transport and iv_photo to onViewClick. Those two clickable views are also kept in their own
 * fields, so unbind can detach their listeners as well as clear the holder fields. The other eight
 * views are only looked up and cast. The holder is held as target until unbind, which nulls it
 * last.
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

public class WaybillHolder_ViewBinding<T extends WaybillHolder> implements Unbinder {
    protected T target;

    private View llTransportView;

    private View photoView;

    @UiThread
    public WaybillHolder_ViewBinding(final T target, View source) {
        this.target = target;

      // The view is looked up as a plain View first so the same reference can receive the click
      // listener. The cast to LinearLayout is a separate step that can fail on its own.
      View  view = Utils.findRequiredView(source, R.id.ll_transport, "field 'll_transport' and method 'onViewClick'");
        target.ll_transport = Utils.castView(view, R.id.ll_transport, "field 'll_transport'", LinearLayout.class);
        llTransportView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before calling onViewClick
        // on the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.tv_waybill = Utils.findRequiredViewAsType(source, R.id.tv_waybill, "field 'tv_waybill'", TextView.class);

       // Same pattern for the photo. The message names both the field mIv_photo and onViewClick
       // because one id serves both.
       view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIv_photo' and method 'onViewClick'");
        target.mIv_photo = Utils.castView(view, R.id.iv_photo, "field 'mIv_photo'", CircleImageView.class);
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
        target.mtv_firstAddress = Utils.findRequiredViewAsType(source, R.id.tv_firstAddress, "field 'mtv_firstAddress'", TextView.class);
        target.tv_arriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arriveAddress, "field 'tv_arriveAddress'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_carType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tv_carType'", TextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_transport = null;
        target.tv_waybill = null;
        target.mIv_photo = null;
        target.mTv_name = null;
        target.mtv_firstAddress = null;
        target.tv_arriveAddress = null;
        target.tv_type = null;
        target.tv_carType = null;
        target.tv_cancel = null;
        target.tv_refund = null;

        // Removing the listeners drops the anonymous classes that capture target, so the row's
        // views no longer reach the holder after unbind.
        llTransportView.setOnClickListener(null);
        llTransportView = null;
        photoView.setOnClickListener(null);
        photoView = null;

        this.target = null;
    }
}
