/*
 * Ad listener whose two callbacks do nothing, so loaded ad lists and ad errors are dropped unless
 * a subclass overrides them.
 */
package com.obvitec.wefunbbs.utils.listener;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class MeNativeADUnifiedListener implements NativeADUnifiedListener {
    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {

    }


    @Override
    public void onNoAD(AdError adError) {
        
    }
}
