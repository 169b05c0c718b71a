/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * why a request failed, in words the user can be shown.
 */
package com.gudu.micoe.applibrary.exception;

public class ExceptionCause {
    private final String msg;

    public ExceptionCause(String msg) {
        this.msg = msg;
    }

    public String showMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ExceptionCause: " + msg;
    }
}
