/*
 * Stand-in for Tencent IM's V2TIMSDKListener (com.tencent.imsdk.v2), which cannot be used here;
 * only what this app calls. A class, so that callers override only what they need.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {

    /**
     * After V2TIMManager.setSelfInfo, with the logged-in user's whole profile.
     */
    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }
}
