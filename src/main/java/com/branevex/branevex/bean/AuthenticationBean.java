/*
 * Carries the numeric certification status plus a failure reason that goes with the failed state.
 */
package com.branevex.branevex.bean;

/**
 * Certification state: 0 unverified, 1 reviewing, 2 verified, 3 failed.
 */
public class AuthenticationBean {

    private int status;
    private String fail_reason;

    public int getStatus() {
        return status;
    }

    public String getFail_reason() {
        return fail_reason;
    }
}
