package com.branevex.branevex.bean;

/**
 * Wallet balance as text (e.g. "12.50").
 */
public class BalanceBean {

    private String balance;

    public String getBalance() {
        return balance;
    }
}
