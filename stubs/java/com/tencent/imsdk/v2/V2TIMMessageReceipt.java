/*
 * Stand-in for Tencent IM's V2TIMMessageReceipt (com.tencent.imsdk.v2), which cannot be used here.
 * The app only names the type in listener overrides; the stand-in sends no read receipts.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
}
