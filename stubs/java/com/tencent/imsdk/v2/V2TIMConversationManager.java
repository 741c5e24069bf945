/*
 * Stand-in for Tencent IM's V2TIMConversationManager (com.tencent.imsdk.v2), which cannot be used
 * here; only what this app calls. Lists the logged-in user's one-to-one conversations from the
 * in-memory server's messages (V2TIMMessageManager). The callback is posted to the main Looper.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /**
     * count conversations from position nextSeq (0 first) of the logged-in user's conversations,
     * newest first.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.checkLogin(callback)) {
            return;
        }
        List<V2TIMConversation> all = V2TIMManager.getMessageManager().conversationsOf(manager.loginUser());
        int from = (int) Math.min(nextSeq, all.size());
        V2TIMConversationResult result = new V2TIMConversationResult(all.subList(from, Math.min(from + count, all.size())));
        V2TIMManager.post(() -> callback.onSuccess(result));
    }
}
