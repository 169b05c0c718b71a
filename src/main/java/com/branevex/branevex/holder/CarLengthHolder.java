/*
 * Shows one CarBean.CarLengthBean as a text row: bindData sets the title in tv_cartype and copies
 * the item's selected flag onto the view's selected state.
 */
package com.branevex.branevex.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.branevex.branevex.R;
import com.branevex.branevex.bean.CarBean;
import com.branevex.branevex.library.base.BaseRecyclerViewHolder;

public class CarLengthHolder extends BaseRecyclerViewHolder<CarBean.CarLengthBean> {

    @BindView(R.id.tv_cartype)
    TextView tv_cartype;//车型

    public CarLengthHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(CarBean.CarLengthBean itemData, int adapterPosition) {
        // 渲染处理
        tv_cartype.setText(itemData.getTitle());
        // Written on every bind, so a reused view drops the previous item's selection.
        tv_cartype.setSelected(itemData.isSelected());
    }

}
