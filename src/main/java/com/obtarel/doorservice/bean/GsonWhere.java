/*
 * Models an int code and a list of DataBean service entries, each with an int id and text name,
 * image, details, price and distance. Like the other list holders here, getData returns the stored
 * list itself.
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class GsonWhere {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int id, so an unset id reads as 0; GsonShangPu.DataBean keeps its id as a String
         * instead.
         */
        private int id;
        private String name;
        private String serve_img;
        private String serve_particulars;
        private String serve_money;
        /**
         * Distance is text, so sorting by it needs parsing first; comparing the raw strings orders
         * "10" before "9".
         */
        private String distance;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getServe_img() {
            return serve_img;
        }

        public void setServe_img(String serve_img) {
            this.serve_img = serve_img;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
