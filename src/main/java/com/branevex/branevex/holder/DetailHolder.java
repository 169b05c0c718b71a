/*
 * Row for a DetailBean.ListBean: bindData writes the type text, creation time and money string
 * into three text views and loads the icon into the round image through Glide. No click listener
 * is stored or forwarded by this holder.
 */
package com.branevex.branevex.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.DetailBean;
import com.branevex.branevex.library.base.BaseRecyclerViewHolder;
import com.branevex.branevex.utils.CircleImageView;

public class DetailHolder extends BaseRecyclerViewHolder<DetailBean.ListBean> {
    @BindView(R.id.iv_moneytype)
    CircleImageView iv_moneytype;
    @BindView(R.id.tv_moneytype)
    TextView tv_moneytype;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_money)
    TextView tv_money;

    public DetailHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(DetailBean.ListBean itemData, int adapterPosition) {
        // 渲染处理
        tv_moneytype.setText(itemData.getType_text());
        tv_time.setText(itemData.getCreate_time());
        tv_money.setText(itemData.getMoney());
        // Glide.with(itemView) ties the load to the lifecycle of the view's host. A new request
        // into the same image view replaces the one from the row's earlier item.
        Glide.with(itemView).load(itemData.getIcon()).into(iv_moneytype);
    }
}
