/*
 * Stand-in for Tencent IM's V2TIMCallback (com.tencent.imsdk.v2), which cannot be used here; only
 * what this app calls. Called on the main thread.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
