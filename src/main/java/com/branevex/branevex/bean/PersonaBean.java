/*
 * Holds an owner's profile for display. The star score is a float, while the registration time and
 * the freight and deal counts stay Strings, shown as sent.
 */
package com.branevex.branevex.bean;

/**
 * An owner's public profile.
 */
public class PersonaBean {

    private String photo;
    private String name;
    /**
     * Float so a fractional average like 4.5 is kept.
     */
    private float complex_star;
    private String register_time;
    private String freight_num;
    private String clinch_order_num;

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public float getComplex_star() {
        return complex_star;
    }

    public String getRegister_time() {
        return register_time;
    }

    public String getFreight_num() {
        return freight_num;
    }

    public String getClinch_order_num() {
        return clinch_order_num;
    }
}
