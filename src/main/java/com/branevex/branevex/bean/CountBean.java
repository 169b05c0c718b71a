package com.branevex.branevex.bean;

/**
 * EventBus event: the unread message count changed.
 */
public class CountBean {

    private boolean success;

    public CountBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
