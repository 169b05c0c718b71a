/*
 * List row for one CarBean.UseTypeBean. Its single bound TextView shows the bean's title and its
 * selection state.
 */
package com.branevex.branevex.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.branevex.branevex.R;
import com.branevex.branevex.bean.CarBean;
import com.branevex.branevex.library.base.BaseRecyclerViewHolder;

public class UseHolder extends BaseRecyclerViewHolder<CarBean.UseTypeBean> {
    public UseHolder(View itemView) {
        super(itemView);
    }
   @BindView(R.id.tv_cartype)TextView tv_cartype;
    @Override
    protected void a(CarBean.UseTypeBean useType, int position) {
        tv_cartype.setText(useType.getTitle());
        // The selected state is set from the bean on every bind, so a recycled row never keeps the
        // previous item's selection.
        tv_cartype.setSelected(useType.isSelectedes());
    }
}
