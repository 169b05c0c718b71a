package com.branevex.branevex.bean;

/**
 * EventBus event: WeChat's pay result, posted by WXPayEntryActivity.
 */
public class WxPayEventBean {

    private boolean success;

    public WxPayEventBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
