/*
 * Fills one evaluation row from MyevaluateBean.ListBean. It loads the reviewer's photo with Glide,
 * falling back to a bundled icon, and sets the star count on a rating bar whose clickability is
 * switched off. It also writes the name, time and comment into the bound TextViews.
 */
package com.branevex.branevex.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.MyevaluateBean;
import com.branevex.branevex.library.base.BaseRecyclerViewHolder;
import com.branevex.branevex.utils.CircleImageView;
import com.branevex.branevex.utils.ratingbar.RatingBar;

public class MyevaluateHolder extends BaseRecyclerViewHolder<MyevaluateBean.ListBean> {

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.iv_myphone)
    CircleImageView iv_myphone;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_evaluate)
    TextView tv_evaluate;

    public MyevaluateHolder(View view) {
        super(view);
    }

    @Override
    protected void bindData(MyevaluateBean.ListBean object, int position) {

        ratingBar.setClickable(false);

        // getPhoto() must be non-null because equals is called on it, and an empty string selects
        // the R.mipmap.icon_photo fallback. Both branches load into the same view, so a recycled
        // row's previous image request is replaced.
        if(!object.getInfo_user().getPhoto().equals("")){
            Glide.with(itemView).load(object.getInfo_user().getPhoto()).into(iv_myphone);
        }else {
            Glide.with(itemView).load(R.mipmap.icon_photo).into(iv_myphone);
        }
        ratingBar.setStar(object.getInfo_assess_star());
        tv_username.setText(object.getInfo_user().getName());
        tv_time.setText(object.getInfo_assess_time());
        tv_evaluate.setText(object.getInfo_assess_content());

    }
}
