/*
 * Stand-in for Tencent IM's V2TIMConversationResult (com.tencent.imsdk.v2), which cannot be used
 * here; only what this app calls: one page of conversations.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationResult {
    private final List<V2TIMConversation> conversationList;

    V2TIMConversationResult(List<V2TIMConversation> conversationList) {
        this.conversationList = new ArrayList<>(conversationList);
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
