/*
 * Stand-in for Tencent IM's V2TIMMessageManager (com.tencent.imsdk.v2), which cannot be used here;
 * only what this app calls. The in-memory server's messages: one-to-one only, kept for the life of
 * the process; V2TIMConversationManager lists them by conversation. A message listener belongs
 * to the user logged in when it was added and gets that user's incoming messages and revocations.
 * Callbacks and listeners are posted to the main thread's Looper.
 */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class V2TIMMessageManager {
    /**
     * Messages may be revoked this long after sending.
     */
    private static final long REVOKE_WINDOW_MILLIS = 2 * 60 * 1000;

    /**
     * Every sent message, oldest first.
     */
    private final List<V2TIMMessage.Stored> messages = new ArrayList<>();
    /**
     * Each listener with the user it belongs to.
     */
    private final Map<V2TIMAdvancedMsgListener, String> listeners = new LinkedHashMap<>();
    private long lastSeq;

    V2TIMMessageManager() {
    }

    private static V2TIMManager manager() {
        return V2TIMManager.getInstance();
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.put(listener, manager().loginUser());
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMMessage.Stored(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text)), null);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(new V2TIMMessage.Stored(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath)), null);
    }

    /**
     * duration is the length in seconds.
     */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(new V2TIMMessage.Stored(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration)), null);
    }

    /**
     * Sends message from the logged-in user to receiver. Only one-to-one messages exist here (the app
     * passes no groupID); groupID, priority, onlineUserOnly and offlinePushInfo change nothing. Returns
     * the message id, or null when it could not be sent.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return send(message, receiver, callback);
    }

    String send(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        if (!manager().checkLogin(callback)) {
            return null;
        }
        V2TIMMessage.Stored stored = message.stored;
        if (TextUtils.isEmpty(receiver) || stored.msgID != null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no receiver, or message already sent"));
            return null;
        }
        stored.sender = manager().loginUser();
        stored.receiver = receiver;
        stored.msgID = UUID.randomUUID().toString();
        stored.seq = ++lastSeq;
        stored.sentAtMillis = System.currentTimeMillis();
        stored.status = V2TIMMessage.STATUS_SENT;
        message.owner = stored.sender;
        messages.add(stored);
        V2TIMManager.post(() -> {
            if (callback instanceof V2TIMSendCallback && stored.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100);
            }
            callback.onSuccess(message);
        });
        for (Map.Entry<V2TIMAdvancedMsgListener, String> entry : listeners.entrySet()) {
            if (receiver.equals(entry.getValue())) {
                V2TIMAdvancedMsgListener listener = entry.getKey();
                V2TIMMessage received = new V2TIMMessage(stored, receiver);
                V2TIMManager.post(() -> listener.onRecvNewMessage(received));
            }
        }
        return stored.msgID;
    }

    /**
     * The logged-in user's messages with userID, newest first: at most count, and only those
     * older than lastMsg when it is given.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (!manager().checkLogin(callback)) {
            return;
        }
        String me = manager().loginUser();
        List<V2TIMMessage> page = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && page.size() < count; i--) {
            V2TIMMessage.Stored stored = messages.get(i);
            if (visibleTo(stored, me) && stored.peerOf(me).equals(userID)
                    && (lastMsg == null || stored.seq < lastMsg.stored.seq)) {
                page.add(new V2TIMMessage(stored, me));
            }
        }
        V2TIMManager.post(() -> callback.onSuccess(page));
    }

    /**
     * Marks the messages userID sent to the logged-in user as read.
     */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (!manager().checkLogin(callback)) {
            return;
        }
        String me = manager().loginUser();
        for (V2TIMMessage.Stored stored : messages) {
            if (stored.receiver.equals(me) && stored.sender.equals(userID)) {
                stored.read = true;
            }
        }
        V2TIMManager.post(callback::onSuccess);
    }

    /**
     * The one-to-one conversations of user, newest first: each with its newest message and the
     * number of the peer's messages user has not read.
     */
    List<V2TIMConversation> conversationsOf(String user) {
        Map<String, V2TIMConversation> byPeer = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            V2TIMMessage.Stored stored = messages.get(i);
            if (visibleTo(stored, user)) {
                V2TIMConversation conversation = byPeer.get(stored.peerOf(user));
                if (conversation == null) {
                    conversation = new V2TIMConversation(stored.peerOf(user), new V2TIMMessage(stored, user));
                    byPeer.put(stored.peerOf(user), conversation);
                }
                if (stored.receiver.equals(user) && !stored.read) {
                    conversation.unreadCount++;
                }
            }
        }
        return new ArrayList<>(byPeer.values());
    }

    /**
     * The sender may revoke a message within two minutes of sending; it gets status 6 on both
     * sides and the receiver's listeners are told.
     */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        if (!manager().checkLogin(callback)) {
            return;
        }
        V2TIMMessage.Stored stored = message.stored;
        String me = manager().loginUser();
        if (stored.msgID == null || !stored.sender.equals(me)) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_NO_PERMISSION, "only the sender can revoke a sent message"));
            return;
        }
        if (System.currentTimeMillis() - stored.sentAtMillis > REVOKE_WINDOW_MILLIS) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_REVOKE_TIME_LIMIT, "message is too old to revoke"));
            return;
        }
        stored.status = V2TIMMessage.STATUS_REVOKED;
        stored.revoker = manager().profileOf(me).copy();
        V2TIMUserFullInfo revoker = stored.revoker;
        V2TIMManager.post(callback::onSuccess);
        for (Map.Entry<V2TIMAdvancedMsgListener, String> entry : listeners.entrySet()) {
            if (stored.receiver.equals(entry.getValue())) {
                V2TIMAdvancedMsgListener listener = entry.getKey();
                V2TIMManager.post(() -> listener.onRecvMessageRevoked(stored.msgID, revoker, ""));
            }
        }
    }

    /**
     * Deletes the messages from the logged-in user's side; the other side keeps them.
     */
    public void deleteMessages(List<V2TIMMessage> messageList, V2TIMCallback callback) {
        if (!manager().checkLogin(callback)) {
            return;
        }
        String me = manager().loginUser();
        for (V2TIMMessage message : messageList) {
            message.stored.deletedFor.add(me);
        }
        V2TIMManager.post(callback::onSuccess);
    }

    private static boolean visibleTo(V2TIMMessage.Stored stored, String user) {
        return (stored.sender.equals(user) || stored.receiver.equals(user)) && !stored.deletedFor.contains(user);
    }
}
