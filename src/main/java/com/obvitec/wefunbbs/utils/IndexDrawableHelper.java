package com.obvitec.wefunbbs.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Picks the drawable or colour of a level from a per-level resource array.
 */
public class IndexDrawableHelper {

    public static Drawable createLayerDrawable(Context context, int[] resIds, int index) {
        return ContextCompat.getDrawable(context, resIds[index]);
    }

    public static int createLayerColor(Context context, int[] colorResIds, int index) {
        return ContextCompat.getColor(context, colorResIds[index]);
    }
}
