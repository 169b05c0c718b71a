/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the refusals of replies without data.
 */
package com.gudu.micoe.applibrary.exception;

public final class ExceptionFactory {

    private ExceptionFactory() {
    }

    public static GlobalException getResponseNullException() {
        return new GlobalException("数据为空");
    }

    public static GlobalException getResponseEmptyException() {
        return new GlobalException("暂无数据");
    }
}
