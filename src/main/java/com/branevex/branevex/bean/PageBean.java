package com.branevex.branevex.bean;

import java.util.List;

/**
 * One page of a list: its rows, this page's number and the last page's.
 */
public class PageBean<T> {

    private int current_page;
    private int last_page;
    private List<T> list;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<T> getList() {
        return list;
    }
}
