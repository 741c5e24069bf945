/*
 * Stand-in for the Tencent ad SDK's ADSize (com.qq.e.ads.nativ). The ad service is not rebuilt;
 * this is the size of the stand-in's placeholder ad views: FULL_WIDTH / AUTO_HEIGHT (the app's only
 * sizes).
 */
package com.qq.e.ads.nativ;

import android.view.ViewGroup;

public class ADSize {
    public static final int FULL_WIDTH = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int AUTO_HEIGHT = ViewGroup.LayoutParams.WRAP_CONTENT;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
