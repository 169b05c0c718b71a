/*
 * Names its fields after the keys CommodityActivity writes into a supply card's JSON, so that JSON
 * maps onto it field for field. list_data_str carries DetailsBean's use_type_text. It is
 * Serializable, so it can travel as an intent extra.
 */
package com.netease.nim.uikit.nim.custom;

import java.io.Serializable;

/**
 * The freight a chat card carries (JSON in identification_Model).
 */
public class ModelBean implements Serializable {

    private String id;
    private String start_address;
    private String end_address;
    private String list_data_str;
    private String order_number;
    private String info_cost;

    public String getId() {
        return id;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getList_data_str() {
        return list_data_str;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getInfo_cost() {
        return info_cost;
    }
}
