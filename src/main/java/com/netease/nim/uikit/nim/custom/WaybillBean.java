/*
 * Describes one page of waybills: the paging fields come from PageBean, whose items are the
 * ListBean type nested here. Each item is read-only with no setters, so it is filled only by
 * reflection, and missing fields stay null.
 */
package com.netease.nim.uikit.nim.custom;

import com.branevex.branevex.bean.PageBean;

/**
 * One page of the driver's waybills.
 */
public class WaybillBean extends PageBean<WaybillBean.ListBean> {

    /**
     * One waybill and its owner.
     */
    public static class ListBean {

        /**
         * Not Serializable, unlike DetailsBean, so an item cannot be passed whole as a
         * Serializable intent extra.
         */
        private String id;
        private String order_number;
        private String status_text;
        private String money_status;
        private String start_city_name;
        private String end_city_name;
        /**
         * Kept next to use_type_text. The supply card built in CommodityActivity fills its
         * list_data_str from use_type_text instead.
         */
        private String list_data_str;
        private String use_type_text;
        private UserBean user;

        public String getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getMoney_status() {
            return money_status;
        }

        public String getStart_city_name() {
            return start_city_name;
        }

        public String getEnd_city_name() {
            return end_city_name;
        }

        public String getList_data_str() {
            return list_data_str;
        }

        public String getUse_type_text() {
            return use_type_text;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The owner of the waybill.
         */
        public static class UserBean {

            /**
             * A smaller owner than DetailsBean.UserBean, with no phone or accid.
             */
            private String id;
            private String name;
            private String photo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
