/*
 * Serializable holder for three strings plus a nested LineAddressBean with start and end strings,
 * matching the shape in the field comment below. Setters store references as given, so a
 * LineAddressBean passed to setLine_address stays shared with the caller. toString nests the
 * address bean's own toString.
 */
package com.branevex.branevex.bean;

import java.io.Serializable;

public class JpushBean implements Serializable {

    /**
     * line_id :
     * line_address : {"start":"","end":""}
     * freight_id :
     * jump_page :
     */

    private String line_id;
    /**
     * Null until set; string concatenation in toString then prints "line_address=null" rather than
     * throwing.
     */
    private LineAddressBean line_address;
    private String freight_id;
    private String jump_page;

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public LineAddressBean getLine_address() {
        return line_address;
    }

    public void setLine_address(LineAddressBean line_address) {
        this.line_address = line_address;
    }

    public String getFreight_id() {
        return freight_id;
    }

    public void setFreight_id(String freight_id) {
        this.freight_id = freight_id;
    }

    public String getJump_page() {
        return jump_page;
    }

    public void setJump_page(String jump_page) {
        this.jump_page = jump_page;
    }

    @Override
    public String toString() {
        // freight_id is the only string printed without surrounding quotes, unlike line_id and
        // jump_page, so an empty freight_id shows as nothing between the comma and the next field.
        return "JpushBean{" +
                "line_id='" + line_id + '\'' +
                ", line_address=" + line_address +
                ", freight_id=" + freight_id +
                ", jump_page='" + jump_page + '\'' +
                '}';
    }

    /**
     * Serializable with its outer bean, and has no identity methods. Only its two strings matter.
     */
    public static class LineAddressBean implements Serializable {
        /**
         * start :
         * end :
         */

        private String start;
        private String end;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        @Override
        public String toString() {
            return "LineAddressBean{" +
                    "start='" + start + '\'' +
                    ", end='" + end + '\'' +
                    '}';
        }
    }
}
