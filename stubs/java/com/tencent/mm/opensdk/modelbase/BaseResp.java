/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; billing: the WeChat app is not here):
 * WeChat's answer to a request.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
