/*
 * Stand-in for Tencent IM's V2TIMManager (com.tencent.imsdk.v2), which cannot be used here (the
 * served SDK lacks members this app calls and its native library does not load on a JVM); only what
 * this app calls. There is no IM server: this class, V2TIMMessageManager and
 * V2TIMConversationManager are one in-memory server for the process. Login is a sign-in service
 * that accepts any user id with a non-empty user sig; users may log in in turn. The forum backend,
 * in the same process, imports each user's name and avatar (importAccount). State changes at once;
 * every callback and listener is posted to the main thread's Looper, as the SDK answers later on
 * the main thread.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMManager {
    // Error codes of this stand-in (20016 is the revoke-window code the app checks).
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_FILE = 6022;
    static final int ERR_NO_PERMISSION = 20009;
    static final int ERR_REVOKE_TIME_LIMIT = 20016;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private String loginUser;
    /**
     * Written by importAccount on the forum backend's threads too.
     */
    private final Map<String, V2TIMUserFullInfo> profiles = new ConcurrentHashMap<>();
    private final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The logged-in user, or null.
     */
    String loginUser() {
        return loginUser;
    }

    V2TIMUserFullInfo profileOf(String userID) {
        return profiles.computeIfAbsent(userID, id -> new V2TIMUserFullInfo());
    }

    /**
     * Not an SDK member: the IM service's account import, which the forum backend calls when it
     * issues a user's sig. The user's profile gets that nickname and face URL.
     */
    public void importAccount(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.nickName = nickName;
        info.faceUrl = faceUrl;
        profiles.put(userID, info);
    }

    /**
     * Posts callback.onError when nobody is logged in; returns whether someone is.
     */
    boolean checkLogin(V2TIMCallback callback) {
        if (loginUser != null) {
            return true;
        }
        post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
        return false;
    }

    boolean checkLogin(V2TIMValueCallback<?> callback) {
        if (loginUser != null) {
            return true;
        }
        post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
        return false;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            post(() -> callback.onError(ERR_INVALID_PARAMETERS, "userID and userSig must not be empty"));
            return;
        }
        loginUser = userID;
        post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        if (!checkLogin(callback)) {
            return;
        }
        loginUser = null;
        post(callback::onSuccess);
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /**
     * Sets the logged-in user's profile fields that info holds (nickname, face URL); the others
     * stay. The SDK listeners then get the whole profile.
     */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (!checkLogin(callback)) {
            return;
        }
        V2TIMUserFullInfo profile = profileOf(loginUser);
        if (info.nickName != null) {
            profile.nickName = info.nickName;
        }
        if (info.faceUrl != null) {
            profile.faceUrl = info.faceUrl;
        }
        V2TIMUserFullInfo updated = profile.copy();
        post(() -> {
            callback.onSuccess();
            for (V2TIMSDKListener listener : new ArrayList<>(sdkListeners)) {
                listener.onSelfInfoUpdated(updated);
            }
        });
    }

    /**
     * Sends a text message to userID, as createTextMessage plus V2TIMMessageManager.sendMessage.
     * Returns the message id, or null when it could not be sent.
     */
    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = MESSAGE_MANAGER.createTextMessage(text);
        return MESSAGE_MANAGER.send(message, userID, callback);
    }
}
