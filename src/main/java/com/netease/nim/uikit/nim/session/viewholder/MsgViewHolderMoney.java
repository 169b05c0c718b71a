/*
 * Renders a read-only order-payment card for a MoneyAttachment: the Gson-parsed JSON model
 * supplies the text when present, and otherwise the attachment's own flat fields do. No click
 * handler is set, and both background methods return 0.
 */
package com.netease.nim.uikit.nim.session.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.nim.custom.ModelBean;
import com.netease.nim.uikit.nim.session.extension.MoneyAttachment;

/**
 * 接受消息订单支付
 */
public class MsgViewHolderMoney extends MsgViewHolderBase {
    private TextView tv_startcity, tv_endcity, tv_types, tv_money;
    private LinearLayout ll_link;

    /**
     * Reassigned from the current message on every bind.
     */
    private MoneyAttachment attachment;
    public MsgViewHolderMoney(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
    @Override
    protected int getContentResId() {
        return R.layout.item_paymoney;
    }
    @Override
    protected void inflateContentView() {
        tv_startcity = findViewById(R.id.tv_startcity);
        tv_endcity = findViewById(R.id.tv_endcity);
        tv_types = findViewById(R.id.tv_types);
        ll_link = findViewById(R.id.ll_link);
        tv_money = findViewById(R.id.tv_money);
    }
    @Override
    protected void bindContentView() {
        // The cast relies on the adapter mapping MoneyAttachment messages to this holder.
        attachment = (MoneyAttachment) message.getAttachment();
        String identification_Model = attachment.getIdentification_Model();
        Gson gson = new Gson();
        // This is null when the model string is null, which selects the fallback branch below.
        ModelBean bean = gson.fromJson(identification_Model, ModelBean.class);
        if (bean!=null){
            tv_startcity.setText(bean.getStart_address());
            tv_endcity.setText(bean.getEnd_address());
            tv_types.setText(bean.getList_data_str());
            tv_money.setText("￥" + bean.getInfo_cost());
        }else {
            // Keeps model-less messages readable by filling the same views from the attachment's
            // own fields.
            tv_startcity.setText(attachment.getStartcity());
            tv_endcity.setText(attachment.getEndcity());
            tv_types.setText(attachment.getTypes());
            tv_money.setText("￥" + attachment.getMoney());
        }
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
