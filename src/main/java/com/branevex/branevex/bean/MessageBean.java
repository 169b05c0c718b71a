/*
 * Gives PageBean its row type for system messages. Each row has a numeric type that selects its
 * card, along with a title, summary, thumbnail and two time strings. Rows can nest the waybill
 * they concern as FreightBean and the owner as UserBean. FreightBean alone has setters, for
 * order_status and is_assess_driver, so a screen can change a row's state in place after an action
 * without fetching the page again.
 */
package com.branevex.branevex.bean;

/**
 * One page of system messages.
 */
public class MessageBean extends PageBean<MessageBean.ListBean> {

    /**
     * One message; type picks its card (0 notice, 1 system, 4/5/6 waybill, 7/9 money).
     */
    public static class ListBean {

        /**
         * Codes outside those the screen handles still deserialize; picking a card for them is up
         * to the adapter.
         */
        private int type;
        private String title;
        private String summary_content;
        private String thumbnail;
        private String create_time;
        /**
         * A second time field sits beside create_time, so a card can show whichever one it needs.
         */
        private String create_time_hour_friend;
        /**
         * Nested object; it stays null in a row whose reply has no freight object.
         */
        private FreightBean freight;
        private UserBean user;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary_content() {
            return summary_content;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCreate_time_hour_friend() {
            return create_time_hour_friend;
        }

        public FreightBean getFreight() {
            return freight;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The waybill a message is about.
         */
        public static class FreightBean {

            private String id;
            private String order_number;
            private String start_address;
            private String end_address;
            private String list_data_str;
            /**
             * Numeric status kept as int, so it defaults to 0 when the reply omits it.
             */
            private int order_status;
            /**
             * Int flag rather than boolean, so it can be compared with the values the server
             * sends.
             */
            private int is_assess_driver;

            public String getId() {
                return id;
            }

            public String getOrder_number() {
                return order_number;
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

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public int getIs_assess_driver() {
                return is_assess_driver;
            }

            public void setIs_assess_driver(int is_assess_driver) {
                this.is_assess_driver = is_assess_driver;
            }
        }

        /**
         * The owner a message is about.
         */
        public static class UserBean {

            private String id;
            private String name;
            private String photo;
            private String phone;
            /**
             * Kept as sent; phone and accid sit beside id so a card can dial or open a chat
             * without another request.
             */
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
    }
}
