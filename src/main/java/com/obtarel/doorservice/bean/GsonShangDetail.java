/*
 * Models a single-record response: an int code, a msg string and one nested DataBean. That
 * DataBean merges one service offer's details with its store's identity, contact and location
 * fields. Nearly every value is kept as text, so numbers, money and coordinates must be parsed by
 * the caller before any arithmetic, comparison or map use.
 */
package com.obtarel.doorservice.bean;

public class GsonShangDetail {
    private int code;
    private String msg;
    /**
     * One object rather than a list, unlike the data of GsonShangPu or GsonWhere; null until
     * setData runs, so callers check it before reading fields.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Accessors copy values in and out with no conversion or validation, so empty or null strings
     * pass straight through to callers.
     */
    public static class DataBean {
        /**
         * Distance is text, so ordering by it needs parsing first; comparing the strings directly
         * would put "10" before "9".
         */
        private String distance;
        private String serve_img;
        private String name;
        private String serve_particulars;
        private String serve_money;
        /**
         * Count and status are both strings: like_count needs Integer.parseInt before arithmetic,
         * and likeStatus must be compared with equals, not ==.
         */
        private String like_count;
        private String likeStatus;
        private String userId;
        private String storeName;
        /**
         * store_id is the one int in this record, so when it is never set it reads as 0, which
         * cannot be told apart from a real id of 0.
         */
        private int store_id;
        private String doorhead_img;
        private String contact_number;
        private String address;
        /**
         * Latitude and longitude arrive as strings; Double.parseDouble converts them for map use
         * and throws NumberFormatException on empty or non-numeric text.
         */
        private String lat;
        private String lng;
        private String store_brief;
        /**
         * Field names here mix camelCase (generalizeFee, likeStatus, userId, storeName) and
         * snake_case; renaming one changes the key that any field-name-based JSON mapper looks
         * for.
         */
        private String generalizeFee;
        private String astrict_quantity;

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getServe_img() {
            return serve_img;
        }

        public void setServe_img(String serve_img) {
            this.serve_img = serve_img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(String likeStatus) {
            this.likeStatus = likeStatus;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getDoorhead_img() {
            return doorhead_img;
        }

        public void setDoorhead_img(String doorhead_img) {
            this.doorhead_img = doorhead_img;
        }

        public String getContact_number() {
            return contact_number;
        }

        public void setContact_number(String contact_number) {
            this.contact_number = contact_number;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getStore_brief() {
            return store_brief;
        }

        public void setStore_brief(String store_brief) {
            this.store_brief = store_brief;
        }

        public String getGeneralizeFee() {
            return generalizeFee;
        }

        public void setGeneralizeFee(String generalizeFee) {
            this.generalizeFee = generalizeFee;
        }

        public String getAstrict_quantity() {
            return astrict_quantity;
        }

        public void setAstrict_quantity(String astrict_quantity) {
            this.astrict_quantity = astrict_quantity;
        }
    }
}
