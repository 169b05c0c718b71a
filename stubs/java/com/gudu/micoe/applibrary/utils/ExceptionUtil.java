/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * a null check that names what is missing.
 */
package com.gudu.micoe.applibrary.utils;

public final class ExceptionUtil {

    private ExceptionUtil() {
    }

    public static <T> T isNull(T obj, String msg) {
        if (obj == null)
            throw new NullPointerException(msg);
        return obj;
    }
}
