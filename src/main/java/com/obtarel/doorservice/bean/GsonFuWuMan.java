/*
 * Holds a response that pairs an int code and a msg string with a list of DataBean records, each a
 * flat set of profile, location and listing fields. Each method only reads or writes one field, so
 * nothing is checked, converted or defaulted here: an unset int reads 0, and an unset String or
 * List reads null. Callers fetch getData() and walk the list. setData keeps the reference it is
 * given rather than a copy, so later changes to that list show through getData().
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class GsonFuWuMan {
    /**
     * Status number of the response. This class gives no value any meaning, and it stays 0 until
     * setCode runs.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, and it may also be empty, so callers must check both before
     * iterating.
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
     * One record in the data list. Its fields are independent of each other, and none is computed
     * from another.
     */
    public static class DataBean {
        private int id;
        private String create_userid;
        /**
         * Coordinates are kept as text, so any distance or map work must first parse lat and lng
         * and handle a null or non-numeric string.
         */
        private String lat;
        private String lng;
        /**
         * Also text rather than a number. Nothing here links it to lat and lng, so it holds
         * whatever value was stored, not a computed distance.
         */
        private String distance;
        private String avatar;
        /**
         * likeStatus is a String while followStatus below is an int, so the first must be compared
         * with equals and the second with ==.
         */
        private String likeStatus;
        /**
         * A count held as a String. Parsing it is left to the caller, for example
         * Integer.parseInt("12") giving 12, and the caller must also cope with null.
         */
        private String like_count;
        private int followStatus;
        /**
         * A single String, not a List, so any splitting into separate images is done by the
         * caller.
         */
        private String img_list;
        private String title;
        private String life_bi;
        private String life_dou;
        /**
         * Like img_list, a single String rather than a collection.
         */
        private String skill_list;
        private String sys_user_username;
        /**
         * sex and education are ints that default to 0 when never set, so a 0 cannot be told apart
         * from a missing value.
         */
        private int sex;
        private int education;
        private String height;
        /**
         * age and height are Strings here, unlike sex and education, and need parsing before any
         * numeric comparison.
         */
        private String age;
        private String remark;
        /**
         * A String flag, not a boolean, so callers compare its text.
         */
        private String ifVIP;
        private String province;
        private String city;
        private String area;
        private String userAddress;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreate_userid() {
            return create_userid;
        }

        public void setCreate_userid(String create_userid) {
            this.create_userid = create_userid;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(String likeStatus) {
            this.likeStatus = likeStatus;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public String getImg_list() {
            return img_list;
        }

        public void setImg_list(String img_list) {
            this.img_list = img_list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLife_bi() {
            return life_bi;
        }

        public void setLife_bi(String life_bi) {
            this.life_bi = life_bi;
        }

        public String getLife_dou() {
            return life_dou;
        }

        public void setLife_dou(String life_dou) {
            this.life_dou = life_dou;
        }

        public String getSkill_list() {
            return skill_list;
        }

        public void setSkill_list(String skill_list) {
            this.skill_list = skill_list;
        }

        public String getSys_user_username() {
            return sys_user_username;
        }

        public void setSys_user_username(String sys_user_username) {
            this.sys_user_username = sys_user_username;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIfVIP() {
            return ifVIP;
        }

        public void setIfVIP(String ifVIP) {
            this.ifVIP = ifVIP;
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

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }
    }
}
