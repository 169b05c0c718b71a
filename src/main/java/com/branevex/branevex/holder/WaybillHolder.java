/*
 * Shows one waybill list entry and forwards clicks on its transport area or photo. The a override
 * fills the avatar through Glide. It then copies the order number, user name, start and end city,
 * list text, use type, status text and money status from the bean into text views. bind keeps the
 * listener it receives, and onViewClick, wired up by the ButterKnife binding, passes the clicked
 * view to that listener.
 */
package com.branevex.branevex.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gudu.micoe.applibrary.adapter.recycler.OnGlobalClickListener;
import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseRecyclerViewHolder;
import com.branevex.branevex.utils.CircleImageView;
import com.netease.nim.uikit.nim.custom.WaybillBean;

public class WaybillHolder extends BaseRecyclerViewHolder<WaybillBean.ListBean> {
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    private OnGlobalClickListener<WaybillBean.ListBean> onGlobalClickListener;
    @BindView(R.id.ll_transport)
    LinearLayout ll_transport;
    @BindView(R.id.tv_waybill)
    TextView tv_waybill;
    @BindView(R.id.iv_photo)
    CircleImageView mIv_photo;
    @BindView(R.id.tv_name)
    TextView mTv_name;
    @BindView(R.id.tv_firstAddress)
    TextView mtv_firstAddress;
    @BindView(R.id.tv_arriveAddress)
    TextView tv_arriveAddress;

    public WaybillHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void a(WaybillBean.ListBean listBean, int position) {
        // A non-empty photo value is loaded as given. Otherwise the bundled icon_photo is shown,
        // which also replaces any image left over from a recycled row.
        if (!listBean.getUser().getPhoto().equals("")){
            Glide.with(itemView).load(listBean.getUser().getPhoto()).into(mIv_photo);
        }else {
            Glide.with(itemView).load(R.mipmap.icon_photo).into(mIv_photo);

        }
        tv_waybill.setText("运单编号:" + listBean.getOrder_number());
        mTv_name.setText(listBean.getUser().getName());
        mtv_firstAddress.setText(listBean.getStart_city_name());
        tv_arriveAddress.setText(listBean.getEnd_city_name());
        tv_type.setText(listBean.getList_data_str());
        tv_carType.setText(listBean.getUse_type_text());
        tv_cancel.setText(listBean.getStatus_text());
        tv_refund.setText(listBean.getMoney_status());
    }
    @Override
    public void bind(WaybillBean.ListBean item, int position, OnGlobalClickListener<WaybillBean.ListBean> onGlobalClickListener) {
        super.bind(item, position, onGlobalClickListener);
        // The listener is stored after the superclass bind, so onViewClick always uses the
        // listener from the latest bind.
        this.onGlobalClickListener = onGlobalClickListener;
    }

    @OnClick({R.id.ll_transport, R.id.iv_photo})
    public void onViewClick(View view) {
        // Clicks before any bind, or with a null listener, are ignored.
        if (onGlobalClickListener != null)    onGlobalClickListener.onClick(view);
    }
}
