/*
 * Any implementer hands back a CommonChooseBean from getFilterStr.
 */
package com.branevex.branevex.bean;

public interface BaseFilter {
    public CommonChooseBean getFilterStr();
}
