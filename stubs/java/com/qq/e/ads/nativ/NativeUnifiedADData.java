/*
 * Stand-in for the Tencent ad SDK's NativeUnifiedADData (com.qq.e.ads.nativ). The ad service is not
 * rebuilt; the app only names this type.
 */
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
