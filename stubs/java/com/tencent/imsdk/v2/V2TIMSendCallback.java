/*
 * Stand-in for Tencent IM's V2TIMSendCallback (com.tencent.imsdk.v2), which cannot be used here;
 * only what this app calls. Called on the main thread.
 */
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    /**
     * Upload progress in percent, before onSuccess.
     */
    void onProgress(int progress);
}
