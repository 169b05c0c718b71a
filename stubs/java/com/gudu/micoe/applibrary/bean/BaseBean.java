/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the reply envelope {"status":1|0,"msg":"…"} that every server answer shares.
 */
package com.gudu.micoe.applibrary.bean;

public class BaseBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
