package com.netease.nim.uikit.nim.session.extension;

/**
 * 订单支付: the shipper's request to pay the information fee of the freight in identification_Model.
 */
public class CommodityMoneyAttachment extends CustomAttachment {

    CommodityMoneyAttachment() {
        this(null);
    }

    public CommodityMoneyAttachment(String identification_Model) {
        super(CustomAttachmentType.OrderMoney, identification_Model);
    }
}
