/*
 * Extends the IM kit's chat screen for one-to-one chats. start opens it with any extra bundle
 * merged into the intent. onCreate turns a DetailsBean from those extras into a supply card and
 * sends it. onActivityResult sends a paid card when a screen started for request PAY returns OK
 * with a "data" extra.
 */
package com.netease.nim.uikit.nim.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.nim.session.extension.MoneyAttachment;
import com.netease.nim.uikit.nim.session.extension.SupplyAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The chat with a shipper. A DetailsBean under "data" goes in as a supply card; the fee paid from
 * an order-pay card (request 3) goes in as a paid card.
 */
public class CommodityActivity extends MessageActivity {
    /**
     * The request code a pay screen must be started with for its result to become a paid card.
     */
    public static final int PAY = 3;

    public static void start(Context context, String contactId, SessionCustomization customization, Bundle extras) {
        // intent comes from MessageActivity and fixes the session type to P2P.
        Intent intent = intent(context, CommodityActivity.class, contactId, SessionTypeEnum.P2P, customization);
        if (extras != null)
            intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DetailsBean details = (DetailsBean) getIntent().getSerializableExtra("data");
        // Runs only on a first creation, so a screen rebuilt after rotation does not send the
        // supply card again.
        if (savedInstanceState == null && details != null) {
            // The keys match ModelBean's fields. use_type_text goes under list_data_str, and a
            // null getter value is stored as JSON null.
            JsonObject model = new JsonObject();
            model.addProperty("id", details.getId());
            model.addProperty("start_address", details.getStart_city_name());
            model.addProperty("end_address", details.getEnd_city_name());
            model.addProperty("list_data_str", details.getUse_type_text());
            model.addProperty("order_number", details.getOrder_number());
            model.addProperty("info_cost", details.getInfo_cost());
            sendMessage(MessageBuilder.createCustomMessage(sessionId, sessionType, "[货源]", new SupplyAttachment(model.toString())));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the OK result and its "data" extra must exist; anything else, including a cancel,
        // sends nothing.
        if (requestCode == PAY && resultCode == RESULT_OK && data != null && data.getSerializableExtra("data") != null) {
            // Gson turns the extra into JSON by reflection, and that JSON is carried as the card's
            // identification_Model.
            String model = new Gson().toJson(data.getSerializableExtra("data"));
            sendMessage(MessageBuilder.createCustomMessage(sessionId, sessionType, "[已支付]", new MoneyAttachment(model)));
        }
    }
}
