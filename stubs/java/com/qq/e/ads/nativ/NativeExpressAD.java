/*
 * Stand-in for the Tencent ad SDK's NativeExpressAD (com.qq.e.ads.nativ). The ad service is not
 * rebuilt and nothing goes to the network: loadAD hands the listener the number of placeholder ad
 * views asked for (a labelled view whose bound data has a title and a description). Callbacks are
 * posted to the main thread's Looper.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    static final int ERROR_NO_AD = 1;

    private final Context context;
    private final ADSize adSize;
    private final String posId;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Kept only: the placeholders have no video.
     */
    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void loadAD(int count) {
        post(() -> {
            if (count <= 0) {
                listener.onNoAD(new AdError(ERROR_NO_AD, "no ad for a request of " + count));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                views.add(new NativeExpressADView(context, adSize, listener,
                        "Ad " + i, "Placeholder ad for slot " + posId + " (no ad service in this build)"));
            }
            listener.onADLoaded(views);
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError adError);
    }
}
