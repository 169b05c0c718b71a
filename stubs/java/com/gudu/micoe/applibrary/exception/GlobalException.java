/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * a reply the app refuses; its message is what the user is shown.
 */
package com.gudu.micoe.applibrary.exception;

public class GlobalException extends Exception {

    public GlobalException(String message) {
        super(message);
    }
}
