package com.netease.nim.uikit.nim.session.extension;

/**
 * 自定义支付: the fee paid, for the freight in identification_Model or else the flat fields.
 */
public class MoneyAttachment extends CustomAttachment {
    private String money;

    MoneyAttachment() {
        this(null);
    }

    public MoneyAttachment(String identification_Model) {
        super(CustomAttachmentType.Money, identification_Model);
    }

    public String getMoney() {
        return money;
    }
}
