/*
 * Shows one list item built from MsubscribeBean.ListBean and forwards taps on ll_subscribe to a
 * listener handed in at bind time. bind stores the listener after the base class binds, and
 * bindData fills the text views from the item. onViewClick then passes the clicked view to that
 * listener when one is present.
 */
package com.branevex.branevex.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gudu.micoe.applibrary.adapter.recycler.OnGlobalClickListener;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.MsubscribeBean;
import com.branevex.branevex.library.base.BaseRecyclerViewHolder;

public class MsubscribeHolder extends BaseRecyclerViewHolder<MsubscribeBean.ListBean> {

    @BindView(R.id.tv_firstAddress)
    TextView mtv_firstAddress;
    @BindView(R.id.iv_photo)
    ImageView mIv_photo;
    @BindView(R.id.tv_name)
    TextView mTv_name;
    @BindView(R.id.tv_details)
    TextView tv_details;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_arriveAddress)
    TextView tv_arriveAddress;
    @BindView(R.id.ll_subscribe)
    LinearLayout ll_subscribe;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;

    public MsubscribeHolder(View view) {
        super(view);
    }

    /**
     * Assumes getUser() returns non-null, since getName() is called on it directly. tv_details
     * gets the same fixed label for every item, while the other texts come from the bean.
     */
    @Override
    protected void bindData(MsubscribeBean.ListBean object, int position) {
        mTv_name.setText(object.getUser().getName());
        mtv_firstAddress.setText(object.getStart_city_name());
        tv_arriveAddress.setText(object.getEnd_city_name());
        tv_type.setText(object.getList_data_str());
        tv_carType.setText(object.getUse_type_text());
        tv_time.setText(object.getCreate_time_friend());
        tv_details.setText("详情");
    }

    /**
     * Set by bind and replaced on every rebind, so a recycled holder reports clicks to the
     * listener of its latest item.
     */
    private OnGlobalClickListener<MsubscribeBean.ListBean> onGlobalClickListener;

    @Override
    public void bind(MsubscribeBean.ListBean object, int position, OnGlobalClickListener<MsubscribeBean.ListBean> listener) {
        super.bind(object, position, listener);
        this.onGlobalClickListener = listener;
    }

    /**
     * Only ll_subscribe is wired. The listener receives the clicked view rather than the item, and
     * a null listener turns the tap into a no-op.
     */
    @OnClick({
            R.id.ll_subscribe})
    public void onViewClick(View view) {
        if (onGlobalClickListener != null) {
            onGlobalClickListener.onClick(view);
        }
    }
}
