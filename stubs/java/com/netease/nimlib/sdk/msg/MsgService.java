/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk; the IM cloud is not reachable here):
 * the messages of every session kept in memory, in the order sent or received; received messages
 * count as unread unless their session is the one being chatted in. Observers hear of each change.
 * Call it on the main thread.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    private final List<IMMessage> messages = new ArrayList<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final List<Runnable> observers = new ArrayList<>();
    private MsgAttachmentParser parser;
    private String chatting;

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public void sendMessage(IMMessage message, boolean resend) {
        messages.add(message);
        changed();
    }

    void receive(IMMessage message) {
        String key = key(message.getSessionId(), message.getSessionType());
        if (!key.equals(chatting))
            unread.merge(key, 1, Integer::sum);
        messages.add(message);
        changed();
    }

    MsgAttachmentParser parser() {
        return parser;
    }

    public List<IMMessage> queryMessages(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> session = new ArrayList<>();
        for (IMMessage message : messages)
            if (message.getSessionId().equals(sessionId) && message.getSessionType() == sessionType)
                session.add(message);
        return session;
    }

    /** The sessions, the latest first. */
    public List<RecentContact> queryRecentContacts() {
        Map<String, IMMessage> last = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            IMMessage message = messages.get(i);
            last.putIfAbsent(key(message.getSessionId(), message.getSessionType()), message);
        }
        List<RecentContact> recent = new ArrayList<>();
        for (Map.Entry<String, IMMessage> entry : last.entrySet())
            recent.add(new RecentContact(entry.getValue(), unread.getOrDefault(entry.getKey(), 0)));
        return recent;
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (int count : unread.values())
            total += count;
        return total;
    }

    /** The session on screen (null for none); its messages are read. */
    public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
        chatting = sessionId == null ? null : key(sessionId, sessionType);
        if (chatting != null && unread.remove(chatting) != null)
            changed();
    }

    public void observe(Runnable observer, boolean register) {
        if (register)
            observers.add(observer);
        else
            observers.remove(observer);
    }

    private void changed() {
        for (Runnable observer : new ArrayList<>(observers))
            observer.run();
    }

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + ":" + sessionId;
    }
}
