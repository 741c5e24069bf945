/*
 * Stand-in for Tencent IM's V2TIMMessageExtension (com.tencent.imsdk.v2), which cannot be used
 * here. The app only names the type in a listener override; the stand-in has no message extensions.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessageExtension {
}
