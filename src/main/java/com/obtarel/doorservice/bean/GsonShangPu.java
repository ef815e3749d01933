/*
 * Models a list response: an int code, a msg string and a list of DataBean service entries. Each
 * entry holds text details alongside an int status, and keeps its order quantity and serial number
 * as strings.
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class GsonShangPu {
    private int code;
    private String msg;
    /**
     * getData returns this same list object, so changes made through it show to every holder of
     * this response; null until set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This id is a String, while GsonWhere.DataBean keeps its id as an int, so ids from the
         * two need converting before they can be compared.
         */
        private String id;
        private String create_time;
        private String serve_name;
        private String serve_particulars;
        private String serve_money;
        private String serve_img;
        /**
         * status is the only int in the record; an unset value reads as 0, so 0 cannot be told
         * apart from an explicit status of 0.
         */
        private int status;
        /**
         * The quantity is text; Integer.parseInt is needed before counting with it, and it throws
         * NumberFormatException on empty or decimal strings such as "2.5".
         */
        private String place_order_quantity;
        private String serial_number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getServe_name() {
            return serve_name;
        }

        public void setServe_name(String serve_name) {
            this.serve_name = serve_name;
        }

        public String getServe_particulars() {
            return serve_particulars;
        }

        public void setServe_particulars(String serve_particulars) {
            this.serve_particulars = serve_particulars;
        }

        public String getServe_money() {
            return serve_money;
        }

        public void setServe_money(String serve_money) {
            this.serve_money = serve_money;
        }

        public String getServe_img() {
            return serve_img;
        }

        public void setServe_img(String serve_img) {
            this.serve_img = serve_img;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPlace_order_quantity() {
            return place_order_quantity;
        }

        public void setPlace_order_quantity(String place_order_quantity) {
            this.place_order_quantity = place_order_quantity;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }
    }
}
