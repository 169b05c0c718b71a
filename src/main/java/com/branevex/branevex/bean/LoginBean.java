/*
 * Serializable holder for eleven strings, each with a getter and setter that return and store the
 * value unchanged. Nothing is parsed or validated. Fields such as has_pay_password,
 * location_switch and certification_status stay plain text here, so turning them into flags or
 * numbers has to happen outside this class.
 */
package com.branevex.branevex.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    /**
     * Every field starts null, so a bean used before its setters run returns null from each getter
     * and prints 'null' in toString.
     */
    private String id;
    private String phone;
    private String name;
    private String photo;
    private String location_switch;
    private String im_token;
    private String accid;
    private String has_pay_password;
    private String group_id;
    private String certification_status;
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLocation_switch() {
        return location_switch;
    }

    public void setLocation_switch(String location_switch) {
        this.location_switch = location_switch;
    }

    public String getIm_token() {
        return im_token;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getHas_pay_password() {
        return has_pay_password;
    }

    public void setHas_pay_password(String has_pay_password) {
        this.has_pay_password = has_pay_password;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getCertification_status() {
        return certification_status;
    }

    public void setCertification_status(String certification_status) {
        this.certification_status = certification_status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints all eleven fields in declaration order, each wrapped in single quotes, with null
        // shown as 'null'. Adding a field means adding it here too, or it won't appear in this
        // text.
        return "LoginBean{" +
                "id='" + id + '\'' +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", photo='" + photo + '\'' +
                ", location_switch='" + location_switch + '\'' +
                ", im_token='" + im_token + '\'' +
                ", accid='" + accid + '\'' +
                ", has_pay_password='" + has_pay_password + '\'' +
                ", group_id='" + group_id + '\'' +
                ", certification_status='" + certification_status + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
