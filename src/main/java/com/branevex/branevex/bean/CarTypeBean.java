/*
 * Serializable holder for three strings. It can be filled field by field through setters after the
 * empty constructor, or all at once through the three-argument constructor in the order use_type,
 * car_type_id, car_length. Values are stored exactly as given, with no parsing or checks.
 */
package com.branevex.branevex.bean;

import java.io.Serializable;

public class CarTypeBean  implements Serializable {
    private String use_type;

    private String car_type_id;

    private String car_length;


    /**
     * Leaves all three fields null until the setters run; toString then prints each as 'null'.
     */
    public CarTypeBean(){

    }
    public CarTypeBean(String use_type, String car_type_id,String car_length) {
        this.use_type   = use_type;
        this.car_type_id   = car_type_id;
        this.car_length=car_length;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getCar_length() {
        return car_length;
    }

    public void setCar_length(String car_length) {
        this.car_length = car_length;
    }

    @Override
    public String toString() {
        return "CarTypeBean{" +
                "use_type='" + use_type + '\'' +
                ", car_type_id='" + car_type_id + '\'' +
                ", car_length='" + car_length + '\'' +
                '}';
    }
}
