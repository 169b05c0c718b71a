/*
 * Fills one DetailsBean.ListBean row with its title plus a trailing colon, its value, and an icon
 * and label picked by the row's type. bind first runs the base bind and then keeps the listener,
 * and a tap on the content row is passed to that listener.
 */
package com.branevex.branevex.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gudu.micoe.applibrary.adapter.recycler.OnGlobalClickListener;
import com.gudu.micoe.applibrary.utils.DrawableUtil;
import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseRecyclerViewHolder;
import com.netease.nim.uikit.nim.custom.DetailsBean;

public class DetailsHolder extends BaseRecyclerViewHolder<DetailsBean.ListBean> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    private OnGlobalClickListener<DetailsBean.ListBean> onClickListener;

    public DetailsHolder(View itemView) {
        super(itemView);
    }
    @Override
    protected void fillData(DetailsBean.ListBean data, int position) {
        // A title of "Name" is shown as "Name:", and a null title would be shown as "null:".
        tv_title.setText(data.getTitle()+":");
        tv_day.setText(data.getValue());
        // getType() must not be null, because equals is called on it; "phone" and "map" are
        // compared case-sensitively.
        if (data.getType().equals("phone")){
            iv_phone.setImageDrawable(DrawableUtil.getResId(R.mipmap.icon_phones));
            tv_phone.setText("电话");
        }else if (data.getType().equals("map")){
            iv_phone.setImageDrawable(DrawableUtil.getResId(R.mipmap.icon_address));
            tv_phone.setText("导航");
        }else{
            // Every other type gets the blank icon and an empty label, so a recycled row keeps no
            // phone or map action from its earlier data.
            iv_phone.setImageDrawable(DrawableUtil.getResId(R.mipmap.icon_blank));
            tv_phone.setText("");
        }
    }
    @Override
    public void bind(DetailsBean.ListBean data, int position, OnGlobalClickListener<DetailsBean.ListBean> listener){
        super.bind(data,position,listener);
        onClickListener = listener;
    }

    @OnClick(R.id.ll_content)
    public void onViewClicked(View view) {
        // Taps that come before bind has stored a listener are ignored.
        if (null!=onClickListener){
            onClickListener.onClick(view);
        }
    }
}
