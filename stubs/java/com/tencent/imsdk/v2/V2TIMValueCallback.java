/*
 * Stand-in for Tencent IM's V2TIMValueCallback (com.tencent.imsdk.v2), which cannot be used here;
 * only what this app calls. Called on the main thread.
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
