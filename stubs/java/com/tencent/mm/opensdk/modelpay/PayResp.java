/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; billing: the WeChat app is not here):
 * WeChat pay's answer.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;
}
