/*
 * Stand-in for the Tencent ad SDK's NativeExpressADView (com.qq.e.ads.nativ). The ad service is not
 * rebuilt: this is a placeholder view, a plain grey box labelled "Ad", built in code. render()
 * reports success, the first attach to a window reports an exposure, a tap reports a click.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData boundData;
    private boolean exposed;
    private boolean destroyed;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener,
                        String title, String desc) {
        super(context);
        this.listener = listener;
        this.boundData = new AdData(title, desc);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(adSize.width, adSize.height));
        setMinimumHeight(Math.round(48 * density));
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.DKGRAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void render() {
        NativeExpressAD.post(() -> {
            if (destroyed) {
                listener.onRenderFail(this);
            } else {
                listener.onRenderSuccess(this);
            }
        });
    }

    /**
     * Frees the ad: its content goes and it can no longer render.
     */
    public void destroy() {
        destroyed = true;
        removeAllViews();
        setOnClickListener(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && !destroyed) {
            exposed = true;
            NativeExpressAD.post(() -> listener.onADExposure(this));
        }
    }

    /**
     * The ad's texts.
     */
    public static class AdData {
        private final String title;
        private final String desc;

        AdData(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
