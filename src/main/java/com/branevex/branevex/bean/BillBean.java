/*
 * Both totals stay Strings, so the amounts reach the screen exactly as the reply sends them.
 */
package com.branevex.branevex.bean;

/**
 * Wallet totals: recharged and withdrawn.
 */
public class BillBean {

    private String recharge;
    private String withdraw;

    public String getRecharge() {
        return recharge;
    }

    public String getWithdraw() {
        return withdraw;
    }
}
