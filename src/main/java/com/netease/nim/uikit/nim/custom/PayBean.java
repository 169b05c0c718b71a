/*
 * Holds the pay screen's fields read-only, with nested place and owner types of its own. Unlike
 * DetailsBean, neither it nor its nested types are Serializable, so it cannot go into an intent as
 * a Serializable extra. With no setters, the fields are filled only by reflection, and missing
 * ones stay null or 0.0.
 */
package com.netease.nim.uikit.nim.custom;

/**
 * What the information-fee pay screen shows.
 */
public class PayBean {

    private String use_type_text;
    private String start_city_name;
    private String end_city_name;
    private PlaceBean start_district;
    private PlaceBean end_district;
    private String mileage;
    private String shipping_time_friend;
    private String freight_detail;
    private String car_type_and_length;
    /**
     * The amount is kept as text and never parsed here.
     */
    private String money;
    private String freight_remark;
    private UserBean user;

    public String getUse_type_text() {
        return use_type_text;
    }

    public String getStart_city_name() {
        return start_city_name;
    }

    public String getEnd_city_name() {
        return end_city_name;
    }

    public PlaceBean getStart_district() {
        return start_district;
    }

    public PlaceBean getEnd_district() {
        return end_district;
    }

    public String getMileage() {
        return mileage;
    }

    public String getShipping_time_friend() {
        return shipping_time_friend;
    }

    public String getFreight_detail() {
        return freight_detail;
    }

    public String getCar_type_and_length() {
        return car_type_and_length;
    }

    public String getMoney() {
        return money;
    }

    public String getFreight_remark() {
        return freight_remark;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * A loading or unloading place.
     */
    public static class PlaceBean {

        /**
         * Separate from DetailsBean.PlaceBean despite having the same fields; the two cannot be
         * assigned to each other.
         */
        private String name;
        private double lat;
        private double lng;

        public String getName() {
            return name;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    /**
     * The owner to be paid.
     */
    public static class UserBean {

        /**
         * The only owner field here, unlike DetailsBean.UserBean, which also has id, photo, phone
         * and accid.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
