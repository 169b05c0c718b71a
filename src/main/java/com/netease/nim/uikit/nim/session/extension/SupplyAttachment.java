package com.netease.nim.uikit.nim.session.extension;

/**
 * 自定义供应: a freight, the one in identification_Model or else the flat fields.
 */
public class SupplyAttachment extends CustomAttachment {
    private String order;
    private String id;

    SupplyAttachment() {
        this(null);
    }

    public SupplyAttachment(String identification_Model) {
        super(CustomAttachmentType.Supply, identification_Model);
    }

    public String getOrder() {
        return order;
    }

    public String getId() {
        return id;
    }
}
