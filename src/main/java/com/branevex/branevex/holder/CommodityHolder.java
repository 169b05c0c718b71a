/*
 * List row for a CommodityBean.ListBean. bindData fills the avatar, user name, start and end city
 * names, two summary texts, friendly creation time and a fixed details label. bind stores the
 * adapter's click listener. onViewClick forwards taps on either ll_details or ll_photo to that
 * listener. Both targets share one method, so only the clicked view passed along tells them apart.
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
import com.branevex.branevex.bean.CommodityBean;
import com.branevex.branevex.library.base.BaseRecyclerViewHolder;
import com.branevex.branevex.utils.CircleImageView;

public class CommodityHolder extends BaseRecyclerViewHolder<CommodityBean.ListBean> {
    @BindView(R.id.ll_details)
    LinearLayout ll_details;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.iv_photo)
    CircleImageView mIv_photo;
    @BindView(R.id.tv_name)
    TextView mTv_name;
    @BindView(R.id.tv_firstAddress)
    TextView mtv_firstAddress;
    @BindView(R.id.tv_arriveAddress)
    TextView tv_arriveAddress;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_details)
    TextView tv_details;
    /** 点击监听器 */
    private OnGlobalClickListener<CommodityBean.ListBean> onGlobalClickListener;

    public CommodityHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(CommodityBean.ListBean itemData, int adapterPosition) {

        // Both getUser and its photo must be non-null. An empty photo loads the local icon_photo
        // resource through Glide, so both branches use the same request path on mIv_photo, and a
        // new load replaces any earlier request on that view.
        if (!itemData.getUser().getPhoto().equals("")) {
            Glide.with(itemView).load(itemData.getUser().getPhoto()).into(mIv_photo);
        } else {
            Glide.with(itemView).load(R.mipmap.icon_photo).into(mIv_photo);
        }
        mTv_name.setText(itemData.getUser().getName());
        mtv_firstAddress.setText(itemData.getStart_city_name());
        tv_arriveAddress.setText(itemData.getEnd_city_name());
        tv_type.setText(itemData.getList_data_str());
        tv_carType.setText(itemData.getUse_type_text());
        tv_time.setText(itemData.getCreate_time_friend());
        // The same fixed text for every item; no item data goes into this label.
        tv_details.setText("详情>");
    }

    @Override
    public void bind(CommodityBean.ListBean itemData, int adapterPosition, OnGlobalClickListener<CommodityBean.ListBean> globalClickListener) {
        super.bind(itemData, adapterPosition, globalClickListener);
        //监听点击事件
        this.onGlobalClickListener = globalClickListener;
    }

    @OnClick({
            R.id.ll_details,
            R.id.ll_photo
    })
    public void onViewClick(View view) {
        // Clicks before the first bind, or with no listener supplied, are dropped here.
        if (onGlobalClickListener != null) {
            onGlobalClickListener.onClick(view);
        }
    }
}
