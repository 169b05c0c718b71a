package com.branevex.branevex.library.bean;

import com.gudu.micoe.applibrary.bean.BaseBean;

import java.util.List;

/**
 * Reply envelope whose data is a list: {"status":1,"msg":"…","data":[…]}.
 */
public class BasePageBean<T> extends BaseBean {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
