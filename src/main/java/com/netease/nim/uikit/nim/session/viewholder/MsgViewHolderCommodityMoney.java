/*
 * Renders an order-payment chat card from the JSON model inside a CommodityMoneyAttachment and, on
 * tap, starts an external payment screen for a result. bindContentView runs after
 * inflateContentView has looked up the views, parses the model with Gson, and then either fills
 * the text fields and a click handler or clears them both.
 */
package com.netease.nim.uikit.nim.session.viewholder;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.nim.custom.CommodityActivity;
import com.netease.nim.uikit.nim.custom.ModelBean;
import com.netease.nim.uikit.nim.session.extension.CommodityMoneyAttachment;

/**
 * 订单支付
 */
public class MsgViewHolderCommodityMoney extends MsgViewHolderBase {

    private TextView tv_startcity, tv_endcity, tv_types, tv_money;
    private LinearLayout ll_link;
    private CommodityMoneyAttachment attachment;
    public MsgViewHolderCommodityMoney(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
    @Override
    protected int getContentResId() {
        return R.layout.item_money;
    }
    @Override
    protected void inflateContentView() {
        tv_startcity = findViewById(R.id.tv_startcity);
        tv_endcity = findViewById(R.id.tv_endcity);
        tv_types = findViewById(R.id.tv_types);
        ll_link = findViewById(R.id.ll_link);
        tv_money = findViewById(R.id.tv_money);
    }
    /**
     * Fills the order card only from the JSON model; there is no fallback to flat attachment
     * fields, so without a model the card is blank and opens nothing.
     */
    @Override
    protected void bindContentView() {
        // The cast holds only while the adapter routes CommodityMoneyAttachment messages to this
        // holder; any other attachment throws ClassCastException.
        attachment = (CommodityMoneyAttachment) message.getAttachment();
        String identification_Model = attachment.getIdentification_Model();
        Gson gson = new Gson();
        // A null model string makes fromJson return null, which sends the card to the blank
        // branch.
        ModelBean bean = gson.fromJson(identification_Model, ModelBean.class);
        if (bean!=null){
            tv_startcity.setText(bean.getStart_address());
            tv_endcity.setText(bean.getEnd_address());
            tv_types.setText(bean.getList_data_str());
            // Cost is shown verbatim after the yen sign; for example, an info_cost of 120 shows
            // ￥120.
            tv_money.setText("￥" + bean.getInfo_cost());
            ll_link.setOnClickListener((View v) -> {
                Intent money = new Intent();
                // The payment screen is named by its class-name string, so a rename of that screen
                // is not caught at compile time.
                money.setComponent(new ComponentName(MsgViewHolderCommodityMoney.this.context, "com.branevex.branevex.ui.activity.business.PayActivity"));
                money.putExtra("id", bean.getId());
                money.putExtra("money", bean.getInfo_cost());
                // The whole bean travels as an extra, so ModelBean must stay Parcelable or
                // Serializable; "name" tells the payment screen which flow called it.
                money.putExtra("bean", bean);
                money.putExtra("name","Commodity");
                // startActivityForResult needs an Activity, and the chat screen (CommodityActivity) waits
                // for this request code in onActivityResult.
                if (context instanceof Activity) {
                    ((Activity)context).startActivityForResult(money,CommodityActivity.PAY);
                }
            });
        }else {
            // Holders are reused by the list, so every field and the listener are reset here to
            // stop a previous card's data or tap target from showing through.
            tv_startcity.setText(null);
            tv_endcity.setText(null);
            tv_types.setText(null);
            tv_money.setText(null);
            ll_link.setOnClickListener(null);
        }
    }
    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }
    @Override
    protected int rightBackground() {
        return 0;
    }
}
