package com.branevex.branevex.library.bean;

import com.gudu.micoe.applibrary.bean.BaseBean;

/**
 * Reply envelope whose data is one object: {"status":1,"msg":"…","data":{…}}.
 */
public class BaseSingleBean<T> extends BaseBean {

    private T data;

    public T getData() {
        return data;
    }
}
