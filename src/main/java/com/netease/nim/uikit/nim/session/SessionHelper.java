/*
 * Registers the app's three chat card types with the IM SDK and kit. init installs
 * CustomAttachment.parse as the parser for received custom messages and pairs each card class with
 * its view holder, so init must run before such messages are parsed or shown.
 * getMyP2pCustomization hands every caller the same shared instance.
 */
package com.netease.nim.uikit.nim.session;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.nim.session.extension.CommodityMoneyAttachment;
import com.netease.nim.uikit.nim.session.extension.CustomAttachment;
import com.netease.nim.uikit.nim.session.extension.MoneyAttachment;
import com.netease.nim.uikit.nim.session.extension.SupplyAttachment;
import com.netease.nim.uikit.nim.session.viewholder.MsgViewHolderCommodityMoney;
import com.netease.nim.uikit.nim.session.viewholder.MsgViewHolderMoney;
import com.netease.nim.uikit.nim.session.viewholder.MsgViewHolderSupply;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * The app's chat cards: their parser and holders, and the P2P chat's customisation.
 */
public class SessionHelper {
    /**
     * Left at its defaults; any change to it affects every chat that uses it.
     */
    private static final SessionCustomization P2P_CUSTOMIZATION = new SessionCustomization();

    public static void init() {
        // parse returns null for a type it has no card for.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(CustomAttachment::parse);
        NimUIKit.registerMsgItemViewHolder(SupplyAttachment.class, MsgViewHolderSupply.class);
        NimUIKit.registerMsgItemViewHolder(CommodityMoneyAttachment.class, MsgViewHolderCommodityMoney.class);
        NimUIKit.registerMsgItemViewHolder(MoneyAttachment.class, MsgViewHolderMoney.class);
    }

    public static SessionCustomization getMyP2pCustomization() {
        return P2P_CUSTOMIZATION;
    }
}
