/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk; the IM cloud is not reachable here):
 * turns the JSON of a received custom message back into its attachment.
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
