/*
 * Holds a freight's details as read-only fields, with nested types for the two places, the owner,
 * and the detail rows with their map points. It is Serializable, nested types included, so the
 * whole object can travel as an intent extra, as CommodityActivity reads it under "data". With no
 * setters or constructors, the fields are filled only by reflection, such as deserialization. Any
 * field left out keeps its Java default: 0 for the ints and doubles, null for the rest.
 */
package com.netease.nim.uikit.nim.custom;

import java.io.Serializable;
import java.util.List;

/**
 * A freight's details as the driver sees them.
 */
public class DetailsBean implements Serializable {

    /**
     * Becomes the supply card's id in CommodityActivity, together with order_number and info_cost.
     */
    private String id;
    private int status;
    private int show_hidden_info;
    private int is_assess_driver;
    private int info_cost_type;
    private int is_close_time_exceed;
    /**
     * Held as text and copied into the card as it is, never parsed as a number.
     */
    private String info_cost;
    private String order_number;
    private String money_status;
    private String info_cost_pay_time;
    private String mileage;
    /**
     * Copied into the card under list_data_str, not under its own name.
     */
    private String use_type_text;
    /**
     * This and end_city_name become the card's start_address and end_address; the districts below
     * are not sent.
     */
    private String start_city_name;
    private String end_city_name;
    private PlaceBean start_district;
    private PlaceBean end_district;
    private UserBean user;
    /**
     * Must hold a Serializable list such as ArrayList, or serializing the bean fails.
     */
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getShow_hidden_info() {
        return show_hidden_info;
    }

    public int getIs_assess_driver() {
        return is_assess_driver;
    }

    public int getInfo_cost_type() {
        return info_cost_type;
    }

    public int getIs_close_time_exceed() {
        return is_close_time_exceed;
    }

    public String getInfo_cost() {
        return info_cost;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getMoney_status() {
        return money_status;
    }

    public String getInfo_cost_pay_time() {
        return info_cost_pay_time;
    }

    public String getMileage() {
        return mileage;
    }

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

    public UserBean getUser() {
        return user;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A loading or unloading place.
     */
    public static class PlaceBean implements Serializable {

        /**
         * A separate class from PayBean.PlaceBean with the same fields; the two cannot be swapped.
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
     * The owner of the freight.
     */
    public static class UserBean implements Serializable {

        private String id;
        private String name;
        private String photo;
        private String phone;
        private String accid;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPhone() {
            return phone;
        }

        public String getAccid() {
            return accid;
        }
    }

    /**
     * One detail row; type "phone" or "map" makes it actionable.
     */
    public static class ListBean implements Serializable {

        private String title;
        private String value;
        private String type;
        private String phone;
        private CoordBean coord;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }

        public String getPhone() {
            return phone;
        }

        public CoordBean getCoord() {
            return coord;
        }

        /**
         * The point a "map" row navigates to.
         */
        public static class CoordBean implements Serializable {

            /**
             * Both stay 0.0 when missing, which reads as a real point rather than an absent one.
             */
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
