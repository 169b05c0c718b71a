package com.branevex.branevex.bean;

import java.io.Serializable;

/**
 * Identity typed on the forgotten-pay-password screen, handed on to the SMS step.
 */
public class InformationBean implements Serializable {

    private String name;
    private String id_card;
    private String phone;

    public InformationBean(String name, String id_card, String phone) {
        this.name = name;
        this.id_card = id_card;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getPhone() {
        return phone;
    }
}
