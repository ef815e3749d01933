/*
 * Holds a response whose data is one DataBean profile: username, sex, age, height, avatar,
 * education, VIP flag, skills, region, address and an ifAttention flag. Unlike GsonPerson2, none
 * of its fields are static, so separate DataBean objects keep separate values. Every method is a
 * plain read or write of one field, with no checks.
 */
package com.obtarel.doorservice.bean;

public class GsonPerson3 {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String username;
        /**
         * sex and education are ints that read 0 when never set.
         */
        private int sex;
        /**
         * age and height are Strings, so any numeric comparison requires parsing first and must
         * handle null.
         */
        private String age;
        private String height;
        private String avatar;
        private int education;
        /**
         * ifVIP and ifAttention are Strings rather than booleans, and callers decide which text
         * means yes.
         */
        private String ifVIP;
        /**
         * One String, not a list.
         */
        private String skill_list;
        /**
         * The region is three separate Strings plus a free-form address, with no check that they
         * agree.
         */
        private String province;
        private String city;
        private String area;
        private String address;
        private String ifAttention;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public String getIfVIP() {
            return ifVIP;
        }

        public void setIfVIP(String ifVIP) {
            this.ifVIP = ifVIP;
        }

        public String getSkill_list() {
            return skill_list;
        }

        public void setSkill_list(String skill_list) {
            this.skill_list = skill_list;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIfAttention() {
            return ifAttention;
        }

        public void setIfAttention(String ifAttention) {
            this.ifAttention = ifAttention;
        }
    }
}
