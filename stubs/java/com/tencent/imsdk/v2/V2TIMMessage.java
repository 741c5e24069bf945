/*
 * Stand-in for Tencent IM's V2TIMMessage (com.tencent.imsdk.v2), which cannot be used here; only
 * what this app calls. A one-to-one message with one text, image or sound element. The sender and
 * the receiver each hold their own V2TIMMessage over the same stored message, so status and
 * revocation are shared while getUserID() and isSelf() read from each side.
 */
package com.tencent.imsdk.v2;

import java.util.HashSet;
import java.util.Set;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    public static final int V2TIM_PRIORITY_NORMAL = 2;

    static final int STATUS_SENT = 2;
    static final int STATUS_REVOKED = 6;

    /**
     * The message as the in-memory server keeps it; shared by the copies of both sides.
     */
    static final class Stored {
        final int elemType;
        final V2TIMElem elem;
        boolean needReadReceipt;
        String msgID;
        String sender;
        String receiver;
        /**
         * Send order in the process; history and conversations sort on it.
         */
        long seq;
        long sentAtMillis;
        int status;
        V2TIMUserFullInfo revoker;
        /**
         * Whether the receiver has marked it read.
         */
        boolean read;
        /**
         * Users who deleted the message from their side.
         */
        final Set<String> deletedFor = new HashSet<>();

        Stored(int elemType, V2TIMElem elem) {
            this.elemType = elemType;
            this.elem = elem;
        }

        String peerOf(String user) {
            return sender.equals(user) ? receiver : sender;
        }
    }

    final Stored stored;
    /**
     * The user whose copy this is (null until sent).
     */
    String owner;

    V2TIMMessage(Stored stored, String owner) {
        this.stored = stored;
        this.owner = owner;
    }

    public int getElemType() {
        return stored.elemType;
    }

    public V2TIMTextElem getTextElem() {
        return stored.elem instanceof V2TIMTextElem ? (V2TIMTextElem) stored.elem : null;
    }

    public V2TIMImageElem getImageElem() {
        return stored.elem instanceof V2TIMImageElem ? (V2TIMImageElem) stored.elem : null;
    }

    public V2TIMSoundElem getSoundElem() {
        return stored.elem instanceof V2TIMSoundElem ? (V2TIMSoundElem) stored.elem : null;
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
        stored.needReadReceipt = needReadReceipt;
    }

    /**
     * Null until the message is sent.
     */
    public String getMsgID() {
        return stored.msgID;
    }

    /**
     * 2 once sent, 6 once revoked.
     */
    public int getStatus() {
        return stored.status;
    }

    /**
     * Seconds since the epoch at sending.
     */
    public long getTimestamp() {
        return stored.sentAtMillis / 1000;
    }

    /**
     * The other user of the conversation, seen from this copy's side.
     */
    public String getUserID() {
        return stored.sender == null ? null : stored.peerOf(owner);
    }

    public boolean isSelf() {
        return stored.sender != null && stored.sender.equals(owner);
    }

    /**
     * The sender's nickname as last imported or set with setSelfInfo.
     */
    public String getNickName() {
        return stored.sender == null ? null : V2TIMManager.getInstance().profileOf(stored.sender).nickName;
    }

    /**
     * The sender's face URL as last imported or set with setSelfInfo.
     */
    public String getFaceUrl() {
        return stored.sender == null ? null : V2TIMManager.getInstance().profileOf(stored.sender).faceUrl;
    }

    /**
     * The profile of the user who revoked the message, or null while it is not revoked.
     */
    public V2TIMUserFullInfo getRevokerInfo() {
        return stored.revoker;
    }
}
