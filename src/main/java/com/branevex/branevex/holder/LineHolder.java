/*
 * Shows one route row with its start place, end place and matched freight amount, plus a checkbox
 * that reflects the row's checked flag. Taps on the checkbox and taps on the whole row both reach
 * the listener stored by bind.
 */
package com.branevex.branevex.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gudu.micoe.applibrary.adapter.recycler.OnGlobalClickListener;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.LineBean;
import com.branevex.branevex.library.base.BaseRecyclerViewHolder;

public class LineHolder extends BaseRecyclerViewHolder<LineBean.ListBean> {
    @BindView(R.id.tv_startline)
    TextView tvStartline;
    @BindView(R.id.tv_endline)
    TextView tvEndline;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.checkBox)
    CheckBox mChecked;
    @BindView(R.id.ll_line)
    LinearLayout llLine;
    private OnGlobalClickListener<LineBean.ListBean>onClickListener;

    public LineHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void fillData(LineBean.ListBean data, int position) {
        tvStartline.setText(data.getStart_place());
        tvEndline.setText(data.getEnd_place());
        tvNumber.setText(data.getMatch_freight_amount());
        // The checked state is set on every fill, so a recycled row shows this item's flag and not
        // the previous one.
        mChecked.setChecked(data.isCheckeds());
        // A completed route hides the checkbox entirely, and GONE also frees the space it took in
        // the row.
        mChecked.setVisibility(data.isCompleted()?View.GONE:View.VISIBLE);
    }

    @Override
    public void bind(LineBean.ListBean data, int position, OnGlobalClickListener<LineBean.ListBean> listener) {
        super.bind(data, position, listener);
        onClickListener=listener;
    }

    @OnClick({R.id.checkBox, R.id.ll_line})
    public void onViewClicked(View view) {
        // Taps are dropped while no listener is set; the view passed on lets the listener tell the
        // checkbox from the row by its id.
        if (null!=onClickListener){
               onClickListener.onClick(view);
        }
    }
}
