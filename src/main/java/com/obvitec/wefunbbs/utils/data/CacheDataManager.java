package com.obvitec.wefunbbs.utils.data;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The size of the app's cache directories (internal and external) and their clearing.
 */
public class CacheDataManager {

    /**
     * The cache size as text, e.g. "1.23 MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        return Formatter.formatFileSize(context, getCacheSize(context));
    }

    /**
     * The cache size in bytes.
     */
    public static long getCacheSize(Context context) throws Exception {
        return getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
    }

    /**
     * Deletes everything inside the cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
