/*
 * Holds the subscribed lines as one list with no paging, unlike the PageBean-based beans. Each row
 * carries the line id, both places, and the matching freight count as text. It also carries two
 * booleans with setters, which start false like any unset Java field.
 */
package com.branevex.branevex.bean;

import java.util.List;

/**
 * The driver's subscribed lines.
 */
public class LineBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One line; checkeds and completed are the screen's own edit flags.
     */
    public static class ListBean {

        private String id;
        private String start_place;
        private String end_place;
        /**
         * The count is a String, so a screen that compares it must parse it first.
         */
        private String match_freight_amount;
        private boolean checkeds;
        private boolean completed;

        public String getId() {
            return id;
        }

        public String getStart_place() {
            return start_place;
        }

        public String getEnd_place() {
            return end_place;
        }

        public String getMatch_freight_amount() {
            return match_freight_amount;
        }

        public boolean isCheckeds() {
            return checkeds;
        }

        /**
         * The setters let a screen flip a row's flags in place without reloading the list.
         */
        public void setCheckeds(boolean checkeds) {
            this.checkeds = checkeds;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }
    }
}
