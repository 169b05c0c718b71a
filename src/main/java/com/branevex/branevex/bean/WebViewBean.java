package com.branevex.branevex.bean;

import java.io.Serializable;

/**
 * Which platform page the web view shows ("agreement", "clause", "about", "service").
 */
public class WebViewBean implements Serializable {

    private String page;

    public WebViewBean(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
