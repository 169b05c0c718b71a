/*
 * Carries the server's prepay fields for building the SDK's PayReq. The timestamp stays a String
 * to match that request's field. out_trade_no has no PayReq counterpart.
 */
package com.branevex.branevex.bean;

/**
 * WeChat prepay order, copied into the SDK's PayReq.
 */
public class WxBean {

    private String noncestr;
    private String partnerid;
    private String sign;
    private String prepayid;
    private String timestamp;
    private String out_trade_no;

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getSign() {
        return sign;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
