/*
 * Stand-in for Tencent IM's V2TIMConversation (com.tencent.imsdk.v2), which cannot be used here;
 * only what this app calls: a one-to-one conversation of the logged-in user with its peer's
 * profile, newest message and unread count.
 */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

public class V2TIMConversation {
    private final String userID;
    private final V2TIMMessage lastMessage;
    int unreadCount;

    V2TIMConversation(String userID, V2TIMMessage lastMessage) {
        this.userID = userID;
        this.lastMessage = lastMessage;
    }

    /**
     * The peer's user id.
     */
    public String getUserID() {
        return userID;
    }

    /**
     * The peer's nickname, or their user id when they have none.
     */
    public String getShowName() {
        String nickName = V2TIMManager.getInstance().profileOf(userID).nickName;
        return TextUtils.isEmpty(nickName) ? userID : nickName;
    }

    public String getFaceUrl() {
        return V2TIMManager.getInstance().profileOf(userID).faceUrl;
    }

    /**
     * The peer's messages not yet marked read (V2TIMMessageManager.markC2CMessageAsRead).
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
