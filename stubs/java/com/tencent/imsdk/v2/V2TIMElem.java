/*
 * Stand-in for Tencent IM's V2TIMElem (com.tencent.imsdk.v2), which cannot be used here; only what
 * this app calls: the base of the text, image and sound elements.
 */
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class V2TIMElem {

    /**
     * Download progress. The stand-in copies a file in one step and reports no progress, so the
     * app only names this type.
     */
    public static class V2ProgressInfo {
    }

    /**
     * The stand-in's "download": the element's file is the server's copy, so it is copied to
     * savePath (parent folders are made), then the callback is told on the main thread.
     */
    static void download(String path, String savePath, V2TIMDownloadCallback callback) {
        V2TIMManager.post(() -> {
            File to = new File(savePath);
            if (to.getParentFile() != null) {
                to.getParentFile().mkdirs();
            }
            try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                callback.onError(V2TIMManager.ERR_FILE, "download failed: " + e.getMessage());
                return;
            }
            callback.onSuccess();
        });
    }
}
