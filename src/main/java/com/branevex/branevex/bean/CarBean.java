package com.branevex.branevex.bean;

import java.util.List;

/**
 * The freight filter's choices: vehicle types, vehicle lengths and use types.
 */
public class CarBean {

    private List<CarTypeBean> car_type;
    private List<CarLengthBean> car_length;
    private List<UseTypeBean> use_type;

    public List<CarTypeBean> getCar_type() {
        return car_type;
    }

    public List<CarLengthBean> getCar_length() {
        return car_length;
    }

    public List<UseTypeBean> getUse_type() {
        return use_type;
    }

    /**
     * A vehicle type; selecteds is the screen's own pick flag.
     */
    public static class CarTypeBean {

        private String id;
        private String title;
        private boolean selecteds;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelecteds() {
            return selecteds;
        }

        public void setSelecteds(boolean selecteds) {
            this.selecteds = selecteds;
        }
    }

    /**
     * A vehicle length; selected is the screen's own pick flag.
     */
    public static class CarLengthBean {

        private String id;
        private String title;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * A use type; selectedes is the screen's own pick flag.
     */
    public static class UseTypeBean {

        private String id;
        private String title;
        private boolean selectedes;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelectedes() {
            return selectedes;
        }

        public void setSelectedes(boolean selectedes) {
            this.selectedes = selectedes;
        }
    }
}
