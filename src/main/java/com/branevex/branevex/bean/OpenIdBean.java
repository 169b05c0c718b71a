package com.branevex.branevex.bean;

/**
 * WeChat's access_token reply: the openid a withdraw pays to.
 */
public class OpenIdBean {

    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
