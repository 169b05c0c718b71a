/*
 * Gives PageBean its row type for freight offers, so each page pairs its rows with current_page
 * and last_page. Each row holds the offer id, the start and end city names, summary and use-type
 * text, a posting time, and the poster as a nested UserBean with id, name and photo.
 * MsubscribeBean extends this class, so subscribed-line pages use the same rows.
 */
package com.branevex.branevex.bean;

/**
 * One page of freight offers (hall, favourites, browse history).
 */
public class CommodityBean extends PageBean<CommodityBean.ListBean> {

    /**
     * One freight offer and its owner.
     */
    public static class ListBean {

        private String id;
        /**
         * The poster is nested rather than flattened, so a row without a user object leaves this
         * null.
         */
        private UserBean user;
        private String start_city_name;
        private String end_city_name;
        private String list_data_str;
        private String use_type_text;
        private String create_time_friend;

        public String getId() {
            return id;
        }

        public UserBean getUser() {
            return user;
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

        public String getCreate_time_friend() {
            return create_time_friend;
        }

        /**
         * The owner who posted the freight.
         */
        public static class UserBean {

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
