/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; billing and sign-in): a request to the
 * WeChat app.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
