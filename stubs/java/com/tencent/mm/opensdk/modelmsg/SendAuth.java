/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; sign-in: the WeChat app is not here):
 * the sign-in request and WeChat's answer with its one-time code.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
