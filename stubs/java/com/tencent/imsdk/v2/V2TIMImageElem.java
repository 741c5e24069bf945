/*
 * Stand-in for Tencent IM's V2TIMImageElem (com.tencent.imsdk.v2), which cannot be used here; only
 * what this app calls. There is no image server: the element keeps the sender's file, its one
 * image's URL is that file's path, and downloading copies the file.
 */
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class V2TIMImageElem extends V2TIMElem {
    private final String path;
    private final List<V2TIMImage> imageList;

    V2TIMImageElem(String path) {
        this.path = path;
        this.imageList = Collections.singletonList(new V2TIMImage());
    }

    /**
     * The local file the message was created from.
     */
    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public class V2TIMImage {
        private final String uuid = UUID.randomUUID().toString();

        public String getUUID() {
            return uuid;
        }

        public String getUrl() {
            return path;
        }

        public void downloadImage(String savePath, V2TIMDownloadCallback callback) {
            download(path, savePath, callback);
        }
    }
}
