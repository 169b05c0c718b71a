package com.netease.nim.uikit.nim.session.extension;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A custom chat card: a freight as JSON (identification_Model) or else as flat fields; as JSON
 * {"type": its CustomAttachmentType code, "data": its fields}.
 */
public abstract class CustomAttachment implements MsgAttachment {
    private final transient int type;
    private String identification_Model;
    private String startcity;
    private String endcity;
    private String types;

    CustomAttachment(int type, String identification_Model) {
        this.type = type;
        this.identification_Model = identification_Model;
    }

    public String getIdentification_Model() {
        return identification_Model;
    }

    public String getStartcity() {
        return startcity;
    }

    public String getEndcity() {
        return endcity;
    }

    public String getTypes() {
        return types;
    }

    @Override
    public String toJson(boolean send) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.add("data", new Gson().toJsonTree(this));
        return json.toString();
    }

    /**
     * The parser registered with the IM SDK: the card of a received custom message, null for a
     * type this app has no card for.
     */
    public static MsgAttachment parse(String attach) {
        JsonObject json = new Gson().fromJson(attach, JsonObject.class);
        Class<? extends CustomAttachment> card;
        switch (json.get("type").getAsInt()) {
            case CustomAttachmentType.OrderMoney:
                card = CommodityMoneyAttachment.class;
                break;
            case CustomAttachmentType.Supply:
                card = SupplyAttachment.class;
                break;
            case CustomAttachmentType.Money:
                card = MoneyAttachment.class;
                break;
            default:
                return null;
        }
        return new Gson().fromJson(json.get("data"), card);
    }
}
