// Stand-in for the yzq zxing library's scanner screen (com.yzq.zxinglibrary.android.CaptureActivity), which no
// registry serves. The camera is a device and is not rebuilt: this activity's "camera frame" is an image file,
// decoded with ZXing (com.google.zxing:core).
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Reads the code in the image named by the extra "imagePath", or else in the newest image of
 * Pictures/WeFunBBS (where the app saves its QR cards), and finishes at once: RESULT_OK with the text in the
 * extra "codedContent", or RESULT_CANCELED when there is no image or no readable code in it. The extra
 * "zxingConfig" (a ZxingConfig) chooses whether bar codes are read as well as QR codes.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZxingConfig config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        File image = imageFile();
        String text = image != null ? decode(image, config == null || config.isDecodeBarCode()) : null;
        if (text != null) {
            Intent result = new Intent();
            result.putExtra("codedContent", text);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private File imageFile() {
        String path = getIntent().getStringExtra("imagePath");
        if (path != null) {
            return new File(path);
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "WeFunBBS");
        File[] files = folder.listFiles(file -> file.isFile()
                && file.getName().toLowerCase().matches(".*\\.(png|jpe?g|webp|bmp)"));
        File newest = null;
        if (files != null) {
            for (File file : files) {
                if (newest == null || file.lastModified() > newest.lastModified()) {
                    newest = file;
                }
            }
        }
        return newest;
    }

    private static String decode(File image, boolean decodeBarCode) {
        // decodeStream, not decodeFile: under Robolectric on a JVM decodeFile's close of its file descriptor fails.
        Bitmap bitmap;
        try (FileInputStream in = new FileInputStream(image)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Transparent parts of a PNG count as the white paper behind the code, not as black.
        for (int i = 0; i < pixels.length; i++) {
            int alpha = pixels[i] >>> 24;
            if (alpha != 0xFF) {
                int r = ((pixels[i] >> 16 & 0xFF) * alpha + 0xFF * (0xFF - alpha)) / 0xFF;
                int g = ((pixels[i] >> 8 & 0xFF) * alpha + 0xFF * (0xFF - alpha)) / 0xFF;
                int b = ((pixels[i] & 0xFF) * alpha + 0xFF * (0xFF - alpha)) / 0xFF;
                pixels[i] = 0xFF000000 | r << 16 | g << 8 | b;
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (!decodeBarCode) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        }
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(binary, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
