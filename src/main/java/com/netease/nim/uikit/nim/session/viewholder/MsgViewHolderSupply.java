/*
 * Renders a supply-listing card from a SupplyAttachment and opens an external details screen when
 * tapped. The Gson-parsed JSON model fills the route, type and order number when present;
 * otherwise the attachment's flat fields do. In both cases the tap passes a listing id.
 */
package com.netease.nim.uikit.nim.session.viewholder;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.nim.custom.ModelBean;
import com.netease.nim.uikit.nim.session.extension.SupplyAttachment;

/**
 * 供应信息
 */
public class MsgViewHolderSupply extends MsgViewHolderBase {

    /**
     * Field names follow the order-card holders, but inflateContentView binds them to this
     * layout's own view ids.
     */
    private TextView tv_startcity, tv_endcity, tv_types, tv_order;
    private LinearLayout ll_link;

    private SupplyAttachment attachment;
    public MsgViewHolderSupply(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
    @Override
    protected int getContentResId() {
        return R.layout.item_supply;
    }
    @Override
    protected void inflateContentView() {
        tv_startcity = findViewById(R.id.tv_firstAddress);
        tv_endcity = findViewById(R.id.tv_arriveAddress);
        tv_types = findViewById(R.id.tv_type);
        ll_link = findViewById(R.id.ll_transport);
        tv_order = findViewById(R.id.tv_order);
    }
    @Override
    protected void bindContentView() {
        attachment = (SupplyAttachment) message.getAttachment();
        String identification_Model = attachment.getIdentification_Model();
        Gson gson = new Gson();
        // A null model string yields null here and selects the flat-field branch.
        ModelBean bean = gson.fromJson(identification_Model, ModelBean.class);
        if (bean!=null){
            tv_startcity.setText(bean.getStart_address());
            tv_endcity.setText(bean.getEnd_address());
            tv_types.setText(bean.getList_data_str());
            tv_order.setText(bean.getOrder_number());
            // The lambda captures the local bean, so a tap always uses the model parsed in that
            // bind.
            ll_link.setOnClickListener((View v) -> {
                Intent supply = new Intent();
                // The target screen is named only by its class-name string and receives just the
                // id extra.
                supply.setComponent(new ComponentName(MsgViewHolderSupply.this.context, "com.branevex.branevex.ui.activity.business.DetailsActivity"));
                supply.putExtra("id", bean.getId());
                context.startActivity(supply);
            });
        }else {
            tv_startcity.setText(attachment.getStartcity());
            tv_endcity.setText(attachment.getEndcity());
            tv_types.setText(attachment.getTypes());
            tv_order.setText(attachment.getOrder());
            // This lambda reads the attachment field at tap time rather than a local, so it sees
            // whatever attachment the holder was bound to last.
            ll_link.setOnClickListener((View v) -> {
                Intent supply = new Intent();
                supply.setComponent(new ComponentName(MsgViewHolderSupply.this.context, "com.branevex.branevex.ui.activity.business.DetailsActivity"));
                supply.putExtra("id", attachment.getId());
                context.startActivity(supply);
            });
        }
    }
    @Override
    protected int leftBackground() {
        // Unlike the payment holders, both the incoming and outgoing sides get a bubble drawable.
        return R.drawable.icon_message;
    }
    @Override
    protected int rightBackground() {
        return R.drawable.icon_messages;
    }
}
