/*
 * Recycler-list row for a CallBean.ListBean. CallPhoneHolder_ViewBinding fills the ButterKnife
 * view fields. bindData writes the photo, call name and friendly creation time into those fields.
 * bind stores the adapter's click listener after super.bind returns. Taps on the ll_call row then
 * go through onViewClick to that stored listener.
 */
package com.branevex.branevex.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gudu.micoe.applibrary.adapter.recycler.OnGlobalClickListener;
import com.gudu.micoe.applibrary.utils.DrawableUtil;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.CallBean;
import com.branevex.branevex.library.base.BaseRecyclerViewHolder;
import com.branevex.branevex.utils.CircleImageView;

public class CallPhoneHolder extends BaseRecyclerViewHolder<CallBean.ListBean> {
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.tv_callnmae)
    TextView tv_callnmae;
    @BindView(R.id.tv_calldate)
    TextView tv_calldate;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    /** 点击监听器 */
    private OnGlobalClickListener<CallBean.ListBean> onGlobalClickListener;

    public CallPhoneHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(CallBean.ListBean itemData, int adapterPosition) {
        // 渲染处理

        if (!itemData.getPhoto().equals("")) {
            Glide.with(itemView).load(itemData.getPhoto()).into(circleImageView);
        } else {
            circleImageView.setImageDrawable(DrawableUtil.getResId(R.mipmap.icon_myphoto));
        }
        tv_callnmae.setText(itemData.getCall_name());
        tv_calldate.setText(itemData.getCreate_time_friend());
    }

    @Override
    public void bind(CallBean.ListBean itemData, int adapterPosition, OnGlobalClickListener<CallBean.ListBean> globalClickListener) {
        super.bind(itemData, adapterPosition, globalClickListener);
        //监听点击事件
        this.onGlobalClickListener = globalClickListener;
    }

    @OnClick({
            R.id.ll_call
    })
    public void onViewClick(View view) {
        // The null check drops clicks that arrive before any bind or when the adapter supplied no
        // listener. The listener receives the tapped ll_call view, not the item data.
        if (onGlobalClickListener != null) {
            onGlobalClickListener.onClick(view);
        }
    }
}
