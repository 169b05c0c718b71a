package com.branevex.branevex.bean;

/**
 * EventBus event: a recharge went through, reload the balance.
 */
public class YueBean {

    private boolean success;

    public YueBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
