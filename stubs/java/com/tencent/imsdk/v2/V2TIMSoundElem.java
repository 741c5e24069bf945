/*
 * Stand-in for Tencent IM's V2TIMSoundElem (com.tencent.imsdk.v2), which cannot be used here; only
 * what this app calls. There is no file server: the element keeps the sender's file, its URL is
 * that file's path, and downloading copies the file.
 */
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.UUID;

public class V2TIMSoundElem extends V2TIMElem {
    private final String path;
    private final int duration;
    private final int dataSize;
    private final String uuid = UUID.randomUUID().toString();

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
        this.dataSize = (int) new File(path).length();
    }

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    /**
     * Size in bytes of the file when the message was created.
     */
    public int getDataSize() {
        return dataSize;
    }

    /**
     * Length in seconds, as given to createSoundMessage.
     */
    public int getDuration() {
        return duration;
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        V2TIMManager.post(() -> callback.onSuccess(path));
    }

    public void downloadSound(String savePath, V2TIMDownloadCallback callback) {
        download(path, savePath, callback);
    }
}
