/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; billing: the WeChat app is not here):
 * a request sent to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
