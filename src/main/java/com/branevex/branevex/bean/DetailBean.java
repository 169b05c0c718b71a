package com.branevex.branevex.bean;

import java.util.List;

/**
 * One page of the wallet statement.
 */
public class DetailBean {

    private int current_page;
    private int last_page;
    private List<ListBean> list;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<ListBean> getList() {
        return list;
    }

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
