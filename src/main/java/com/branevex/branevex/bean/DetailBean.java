/*
 * Gives PageBean its row type for wallet movements; money, time, type text and icon all stay
 * Strings, so signs and formatting come exactly as sent.
 */
package com.branevex.branevex.bean;

/**
 * One page of the wallet statement.
 */
public class DetailBean extends PageBean<DetailBean.ListBean> {

    /**
     * One wallet movement.
     */
    public static class ListBean {

        private String type_text;
        private String create_time;
        private String money;
        private String icon;

        public String getType_text() {
            return type_text;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }

        public String getIcon() {
            return icon;
        }
    }
}
