/*
 * Stand-in for the Tencent ad SDK's RewardVideoAD (com.qq.e.ads.rewardvideo). The ad service is not
 * rebuilt and nothing goes to the network or the screen: loadAD reports a loaded and cached ad,
 * showAD plays a placeholder "video" that is watched to the end at once (onADShow, onADExpose,
 * onReward, onVideoComplete, onADClose). Callbacks are posted to the main thread's Looper.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    static final int ERROR_NOT_LOADED = 2;

    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    /**
     * context is not needed: nothing is shown on the screen.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        loaded = false;
        shown = false;
        post(() -> {
            loaded = true;
            listener.onADLoad();
        });
        post(listener::onVideoCached);
    }

    /**
     * True once loaded and until shown: an ad is shown once.
     */
    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD() {
        if (!isValid()) {
            post(() -> listener.onError(new AdError(ERROR_NOT_LOADED, "no loaded ad to show for slot " + posId)));
            return;
        }
        shown = true;
        post(() -> {
            listener.onADShow();
            listener.onADExpose();
            Map<String, Object> reward = new HashMap<>();
            listener.onReward(reward);
            listener.onVideoComplete();
            listener.onADClose();
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
