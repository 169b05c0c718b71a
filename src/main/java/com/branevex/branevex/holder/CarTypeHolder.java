/*
 * Shows one CarBean.CarTypeBean in tv_cartype: bindData sets the title as text and copies
 * isSelecteds onto the view's selected state.
 */
package com.branevex.branevex.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.branevex.branevex.R;
import com.branevex.branevex.bean.CarBean;
import com.branevex.branevex.library.base.BaseRecyclerViewHolder;

public class CarTypeHolder extends BaseRecyclerViewHolder<CarBean.CarTypeBean> {

    @BindView(R.id.tv_cartype)
    TextView tv_cartype;//车型

    public CarTypeHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(CarBean.CarTypeBean itemData, int adapterPosition) {
        // 渲染处理
        tv_cartype.setText(itemData.getTitle());
        // Set on every bind, so a recycled view loses the highlight of the item it showed before.
        tv_cartype.setSelected(itemData.isSelecteds());
    }

}
