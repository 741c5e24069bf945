/*
 * Stand-in for Tencent IM's V2TIMDownloadCallback (com.tencent.imsdk.v2), which cannot be used
 * here; only what this app calls. Called on the main thread.
 */
package com.tencent.imsdk.v2;

public interface V2TIMDownloadCallback {
    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);

    void onSuccess();

    void onError(int code, String desc);
}
