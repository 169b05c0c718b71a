/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; billing and sign-in): a pay request
 * built from the server's prepay order.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
