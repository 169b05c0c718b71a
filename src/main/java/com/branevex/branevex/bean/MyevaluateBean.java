/*
 * Gives PageBean its row type for received ratings. Each row holds the rater as InfoUserBean with
 * name and photo, a star score, a time and the rating text.
 */
package com.branevex.branevex.bean;

/**
 * One page of ratings the driver received.
 */
public class MyevaluateBean extends PageBean<MyevaluateBean.ListBean> {

    /**
     * One rating and who gave it.
     */
    public static class ListBean {

        private InfoUserBean info_user;
        /**
         * Stars are a float, so half or fractional scores survive deserialization.
         */
        private float info_assess_star;
        private String info_assess_time;
        private String info_assess_content;

        public InfoUserBean getInfo_user() {
            return info_user;
        }

        public float getInfo_assess_star() {
            return info_assess_star;
        }

        public String getInfo_assess_time() {
            return info_assess_time;
        }

        public String getInfo_assess_content() {
            return info_assess_content;
        }

        /**
         * The owner who rated.
         */
        public static class InfoUserBean {

            private String name;
            private String photo;

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
