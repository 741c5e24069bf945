/*
 * Stand-in for the Tencent ad SDK's AdError (com.qq.e.comm.util). The ad service is not rebuilt;
 * this plain stand-in only lets the app's ad code run (see NativeExpressAD and RewardVideoAD).
 */
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
