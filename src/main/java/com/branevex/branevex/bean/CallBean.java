/*
 * Gives PageBean its row type, so each page holds call rows along with current_page and last_page.
 * Each row records the called party's name, phone, user id, avatar and call time, all as Strings.
 */
package com.branevex.branevex.bean;

/**
 * One page of the driver's call history.
 */
public class CallBean extends PageBean<CallBean.ListBean> {

    /**
     * One call: whom the driver called and when.
     */
    public static class ListBean {

        private String call_name;
        private String call_phone;
        /**
         * The id of the user who was called, kept apart from the phone number.
         */
        private String call_user_id;
        private String create_time_friend;
        private String photo;

        public String getCall_name() {
            return call_name;
        }

        public String getCall_phone() {
            return call_phone;
        }

        public String getCall_user_id() {
            return call_user_id;
        }

        public String getCreate_time_friend() {
            return create_time_friend;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
