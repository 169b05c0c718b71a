/*
 * Integer codes that identify each kind of custom chat attachment, so parsing and view-holder
 * selection can switch on one value; the codes must stay distinct.
 */
package com.netease.nim.uikit.nim.session.extension;

public interface CustomAttachmentType {
    /**
     * 猜拳消息
     */
    int Guess = 1;
    /**
     * 阅后即焚消息
     */
    int SnapChat = 2;
    /**
     * 贴图消息
     */
    int Sticker = 3;
    /**
     * 白板消息
     */
    int RTS = 4;
    /**
     * 订单支付消息
     */
    int OrderMoney = 7;
    /**
     * 自定义供应
     */
    int Supply = 8;
    /**
     * 自定义支付
     */
    int Money = 9;
}
