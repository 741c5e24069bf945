/*
 * Resolves a content-scheme Uri to a file path by querying the content resolver for the MediaStore
 * DATA column and reading the first row. Other schemes, a null cursor and an empty result all give
 * null.
 */
package com.obvitec.wefunbbs.utils.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {
    /**
     * 适用于API < 11  2.3版本和以下的Uri转file路径
     */
    public static String getFilePathByUri_BELOWAPI11(Uri uri, Context context) {

        String filePath = null;
        if ("content".equals(uri.getScheme())) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            // A null cursor means there is nothing to read, so the still-null path is returned at
            // once.
            if (cursor == null)
                return filePath;
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                if (columnIndex > -1) {
                    filePath = cursor.getString(columnIndex);
                }
            }
            cursor.close();
        }
        return filePath;
    }
}
