/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk; the IM cloud is not reachable here):
 * the attachment of a custom message, carried by the cloud as its JSON.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
