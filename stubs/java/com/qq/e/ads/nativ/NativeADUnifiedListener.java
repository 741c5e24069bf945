/*
 * Stand-in for the Tencent ad SDK's NativeADUnifiedListener (com.qq.e.ads.nativ). The ad service is
 * not rebuilt; the app implements this listener but loads no unified native ads.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError adError);
}
