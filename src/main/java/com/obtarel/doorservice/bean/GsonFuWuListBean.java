/*
 * Holds a response whose data is a list of service entries; unlike the other response holders
 * here, it has no code or message field. Each entry keeps ids, text, images, prices, the poster's
 * profile and address, and two user ids, almost all as strings. DataBean is Serializable, so a
 * single entry can be put into an Intent or Bundle as a whole, while the outer holder is not.
 */
package com.obtarel.doorservice.bean;

import java.io.Serializable;
import java.util.List;

public class GsonFuWuListBean {
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String or an int, so default Java serialization can write the whole entry.
     */
    public static class DataBean implements Serializable {
        /**
         * id is a String here, while GsonDongTai and GsonBanner use int ids.
         */
        private String id;
        /**
         * img_list and skill_list are single strings, not Java lists.
         */
        private String img_list;
        private String title;
        private String ser_occupation_name;
        private String skill_list;
        private String remark;
        /**
         * life_bi and life_dou are strings, so sums or comparisons need parsing first. For
         * example, "10" and "5" compare as text with "10" first.
         */
        private String life_bi;
        private String life_dou;
        private String create_time;
        private String avatar;
        private String username;
        /**
         * ifVIP is text, not a boolean.
         */
        private String ifVIP;
        /**
         * sex is an int and stays 0 when never set.
         */
        private int sex;
        /**
         * age and height are strings, while sex and education are ints.
         */
        private String age;
        private String height;
        /**
         * education is an int and stays 0 when never set.
         */
        private int education;
        /**
         * province, city, area and userAddress are kept as separate strings rather than joined.
         */
        private String province;
        private String city;
        private String area;
        private String userAddress;
        private String phone;
        /**
         * create_userid and receiving_userid are both strings, each null until set.
         */
        private String create_userid;
        private String receiving_userid;

        /**
         * Getters return the stored references as they are, and setters accept null without
         * checks.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSer_occupation_name() {
            return ser_occupation_name;
        }

        public void setSer_occupation_name(String ser_occupation_name) {
            this.ser_occupation_name = ser_occupation_name;
        }

        public String getSkill_list() {
            return skill_list;
        }

        public void setSkill_list(String skill_list) {
            this.skill_list = skill_list;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIfVIP() {
            return ifVIP;
        }

        public void setIfVIP(String ifVIP) {
            this.ifVIP = ifVIP;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreate_userid() {
            return create_userid;
        }

        public void setCreate_userid(String create_userid) {
            this.create_userid = create_userid;
        }

        public String getReceiving_userid() {
            return receiving_userid;
        }

        public void setReceiving_userid(String receiving_userid) {
            this.receiving_userid = receiving_userid;
        }
    }
}
