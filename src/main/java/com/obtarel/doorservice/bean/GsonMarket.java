/*
 * Holds a response whose data is one DataBean describing a shop-style record: name, category,
 * contact, id number, introduction, site, username and several image strings, plus an int status.
 * All fields except id are per instance. id is static, so every DataBean shares its value, which
 * is read through the static getId without an object. Nothing is validated or converted; unset
 * ints read 0 and unset Strings read null.
 */
package com.obtarel.doorservice.bean;

public class GsonMarket {
    private int code;
    private String msg;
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

    public static class DataBean {
        /**
         * Static, so a setId call on any instance replaces the one class-wide id, and two DataBean
         * objects can't hold different ids at once. For example, setting 5 then 7 leaves getId()
         * returning 7 for both.
         */
        private static int id;
        private int status;
        private String name;
        private String doorhead_img;
        /**
         * The doorhead, two idcard and business license images are separate Strings, and this
         * class requires none of them.
         */
        private String idcard_img1;
        private String idcard_img2;
        private String businesslicense_img;
        /**
         * category_id is an int that defaults to 0 when never set.
         */
        private int category_id;
        private String contact_way;
        /**
         * Kept as a String, so leading zeros and letters survive.
         */
        private String id_number;
        private String shop_introduction;
        private String site;
        private String username;

        public static int getId() {
            return id;
        }

        public void setId(int id) {
            DataBean.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDoorhead_img() {
            return doorhead_img;
        }

        public void setDoorhead_img(String doorhead_img) {
            this.doorhead_img = doorhead_img;
        }

        public String getIdcard_img1() {
            return idcard_img1;
        }

        public void setIdcard_img1(String idcard_img1) {
            this.idcard_img1 = idcard_img1;
        }

        public String getIdcard_img2() {
            return idcard_img2;
        }

        public void setIdcard_img2(String idcard_img2) {
            this.idcard_img2 = idcard_img2;
        }

        public String getBusinesslicense_img() {
            return businesslicense_img;
        }

        public void setBusinesslicense_img(String businesslicense_img) {
            this.businesslicense_img = businesslicense_img;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getContact_way() {
            return contact_way;
        }

        public void setContact_way(String contact_way) {
            this.contact_way = contact_way;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getShop_introduction() {
            return shop_introduction;
        }

        public void setShop_introduction(String shop_introduction) {
            this.shop_introduction = shop_introduction;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
