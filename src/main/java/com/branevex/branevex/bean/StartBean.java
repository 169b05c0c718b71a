package com.branevex.branevex.bean;

/**
 * EventBus event: a freight's state changed (paid, or arrival confirmed).
 */
public class StartBean {

    private boolean success;

    public StartBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
