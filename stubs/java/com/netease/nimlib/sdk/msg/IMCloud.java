/*
 * Stand-in for the NetEase IM cloud's side: the way in for messages from other accounts, delivered
 * into their P2P session as the cloud would deliver them (custom ones as the JSON the sender's
 * attachment wrote, parsed by the registered parser). Call it on the main thread.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class IMCloud {

    public static IMMessage deliverText(String fromAccount, String text) {
        return deliver(new IMMessage(fromAccount, SessionTypeEnum.P2P, text, null, true));
    }

    public static IMMessage deliverCustom(String fromAccount, String attachmentJson) {
        MsgService service = NIMClient.getService(MsgService.class);
        return deliver(new IMMessage(fromAccount, SessionTypeEnum.P2P, null, service.parser().parse(attachmentJson), true));
    }

    private static IMMessage deliver(IMMessage message) {
        NIMClient.getService(MsgService.class).receive(message);
        return message;
    }
}
