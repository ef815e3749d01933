/*
 * Holds a response carrying a code, a msg and a list of DataBean records. Each record is a flat
 * application-style entry with identity, company, contact and image fields plus an int status.
 * Each method only reads or writes one field and nothing is validated, so an id_number or phone is
 * kept exactly as given and may be null. setData stores the caller's list itself, so later edits
 * to that list show through getData().
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class GsonGuDong {
    private int code;
    private String msg;
    /**
     * Null until setData runs, and possibly empty, so callers must check both before iterating.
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

    /**
     * One application-style record. No field is derived from another, and setting one never
     * changes the rest.
     */
    public static class DataBean {
        /**
         * An int that reads 0 when never set.
         */
        private int id;
        /**
         * The region is split into three Strings, with no check that province, city and area
         * belong together.
         */
        private String province;
        private String city;
        private String area;
        /**
         * Kept as a String, so any numeric use requires parsing and a null check by the caller.
         */
        private String asset;
        /**
         * Each image field is a single String. None is required, and nothing here orders or pairs
         * them.
         */
        private String business_license_img;
        private String company_address;
        private String company_name;
        private String corporate_account;
        private String home_address;
        /**
         * Kept as a String, so any leading zeros or letters in it survive unchanged, which an int
         * or long field would lose or reject.
         */
        private String id_number;
        /**
         * The three identity_card*_img fields are separate Strings. Setting one leaves the others
         * as they were, so any number of them may be null.
         */
        private String identity_card1_img;
        private String identity_card2_img;
        private String identity_card3_img;
        private String name;
        /**
         * The int occupation_id and the String ser_occupation_name are stored separately. Nothing
         * here keeps them in step, so setting one leaves the other unchanged.
         */
        private int occupation_id;
        private String open_licence_img;
        /**
         * Phone numbers are Strings, which keeps any leading zero or plus sign that a numeric
         * field would drop.
         */
        private String phone;
        /**
         * The urgency contact's relation and phone are independent Strings, so either may be set
         * without the other.
         */
        private String urgency_person_relation;
        private String urgency_phone;
        private String ser_occupation_name;
        /**
         * Defaults to 0 if never set, and this class attaches no meaning to any value.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAsset() {
            return asset;
        }

        public void setAsset(String asset) {
            this.asset = asset;
        }

        public String getBusiness_license_img() {
            return business_license_img;
        }

        public void setBusiness_license_img(String business_license_img) {
            this.business_license_img = business_license_img;
        }

        public String getCompany_address() {
            return company_address;
        }

        public void setCompany_address(String company_address) {
            this.company_address = company_address;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCorporate_account() {
            return corporate_account;
        }

        public void setCorporate_account(String corporate_account) {
            this.corporate_account = corporate_account;
        }

        public String getHome_address() {
            return home_address;
        }

        public void setHome_address(String home_address) {
            this.home_address = home_address;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getIdentity_card1_img() {
            return identity_card1_img;
        }

        public void setIdentity_card1_img(String identity_card1_img) {
            this.identity_card1_img = identity_card1_img;
        }

        public String getIdentity_card2_img() {
            return identity_card2_img;
        }

        public void setIdentity_card2_img(String identity_card2_img) {
            this.identity_card2_img = identity_card2_img;
        }

        public String getIdentity_card3_img() {
            return identity_card3_img;
        }

        public void setIdentity_card3_img(String identity_card3_img) {
            this.identity_card3_img = identity_card3_img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOccupation_id() {
            return occupation_id;
        }

        public void setOccupation_id(int occupation_id) {
            this.occupation_id = occupation_id;
        }

        public String getOpen_licence_img() {
            return open_licence_img;
        }

        public void setOpen_licence_img(String open_licence_img) {
            this.open_licence_img = open_licence_img;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUrgency_person_relation() {
            return urgency_person_relation;
        }

        public void setUrgency_person_relation(String urgency_person_relation) {
            this.urgency_person_relation = urgency_person_relation;
        }

        public String getUrgency_phone() {
            return urgency_phone;
        }

        public void setUrgency_phone(String urgency_phone) {
            this.urgency_phone = urgency_phone;
        }

        public String getSer_occupation_name() {
            return ser_occupation_name;
        }

        public void setSer_occupation_name(String ser_occupation_name) {
            this.ser_occupation_name = ser_occupation_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
