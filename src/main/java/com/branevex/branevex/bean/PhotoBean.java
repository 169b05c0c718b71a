package com.branevex.branevex.bean;

/**
 * The driver's new avatar URL.
 */
public class PhotoBean {

    private String photo;

    public String getPhoto() {
        return photo;
    }
}
