package com.obvitec.wefunbbs.utils;

import android.content.Context;
import android.util.TypedValue;

public class TextUils {

    public static float pxToSp(Context context, float pxValue) {
        return NumUtils.pxToSp(context, pxValue);
    }

    public static float spToPx(Context context, float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }
}
