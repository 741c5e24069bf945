/*
 * Stand-in for Tencent IM's V2TIMMessageReactionChangeInfo (com.tencent.imsdk.v2), which cannot be
 * used here. The app only names the type in a listener override; the stand-in has no reactions.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessageReactionChangeInfo {
}
