package com.obvitec.wefunbbs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a PNG in Pictures/WeFunBBS/ and tells the media scanner about it.
 */
public class ImageSaver {

    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WeFunBBS");
        File file = new File(dir, "WeFunBBS_" + System.currentTimeMillis() + ".png");
        if ((dir.isDirectory() || dir.mkdirs()) && write(bitmap, file)) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
            ToastUtils.showToast(context, "已保存到相册");
        } else {
            ToastUtils.showToast(context, "保存失败");
        }
    }

    private static boolean write(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
