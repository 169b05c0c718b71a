package com.branevex.branevex.bean;

/**
 * EventBus event: the subscribed lines changed, reload them.
 */
public class LinesBean {

    private boolean success;

    public LinesBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
