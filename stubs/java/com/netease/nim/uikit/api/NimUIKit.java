/*
 * Stand-in for the NetEase IM UIKit (com.netease.nim.uikit; never served): the card holders
 * registered for each custom attachment class, and the way into a session's message screen.
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.HashMap;
import java.util.Map;

public class NimUIKit {
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> HOLDERS = new HashMap<>();

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        HOLDERS.put(attach, viewHolder);
    }

    /** The holder of an attachment's class; text, and attachments nobody registered, show as text. */
    public static Class<? extends MsgViewHolderBase> getViewHolder(MsgAttachment attachment) {
        Class<? extends MsgViewHolderBase> holder = attachment == null ? null : HOLDERS.get(attachment.getClass());
        return holder == null ? MsgViewHolderText.class : holder;
    }

    public static void startP2PSession(Context context, String account) {
        MessageActivity.start(context, account, SessionTypeEnum.P2P, null);
    }

    public static void startTeamSession(Context context, String tid) {
        MessageActivity.start(context, tid, SessionTypeEnum.Team, null);
    }
}
