/*
 * Holds a response whose data is one DataBean with a user's profile: contact, region, demographic,
 * occupation and skill fields. Three of its fields, id, avatar and username, are static. They are
 * class-wide values written by instance setters and read by static getters, while every other
 * field belongs to its own instance. So calling setId, setAvatar or setUsername on a second
 * DataBean overwrites what the first returns for those three, but leaves its phone, city and the
 * rest untouched.
 */
package com.obtarel.doorservice.bean;

public class GsonPerson2 {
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
        /**
         * Static, like avatar and username below. For example, setId(3) on one instance then
         * setId(8) on another leaves getId() at 8 for both.
         */
        private static int id;
        private static String avatar;
        private static String username;
        /**
         * Per instance from here on, so each DataBean keeps its own value for this and every later
         * field.
         */
        private String phone;
        private int douSuperior;
        private int douSubordinate;
        private String vip_end_time;
        private String real_name;
        private String ext4;
        /**
         * A String flag rather than a boolean, so callers compare its text.
         */
        private String ifVIP;
        private String city;
        private String province;
        private String area;
        /**
         * address is a separate String from province, city and area, and nothing checks that they
         * agree.
         */
        private String address;
        /**
         * sex and education are ints that read 0 when never set.
         */
        private int sex;
        /**
         * age is an int here, unlike the String age in the other profile beans. It reads 0 when
         * unset and can't hold text.
         */
        private int age;
        private int education;
        /**
         * occupation_id and ser_occupation_name are stored independently, so setting one does not
         * update the other.
         */
        private int occupation_id;
        private String ser_occupation_name;
        /**
         * One String, not a list, so splitting it into separate skills is the caller's job.
         */
        private String skill_list;
        private String intro;

        public static int getId() {
            return id;
        }

        public void setId(int id) {
            DataBean.id = id;
        }

        public static String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            DataBean.avatar = avatar;
        }

        public static String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            DataBean.username = username;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getDouSuperior() {
            return douSuperior;
        }

        public void setDouSuperior(int douSuperior) {
            this.douSuperior = douSuperior;
        }

        public int getDouSubordinate() {
            return douSubordinate;
        }

        public void setDouSubordinate(int douSubordinate) {
            this.douSubordinate = douSubordinate;
        }

        public String getVip_end_time() {
            return vip_end_time;
        }

        public void setVip_end_time(String vip_end_time) {
            this.vip_end_time = vip_end_time;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getExt4() {
            return ext4;
        }

        public void setExt4(String ext4) {
            this.ext4 = ext4;
        }

        public String getIfVIP() {
            return ifVIP;
        }

        public void setIfVIP(String ifVIP) {
            this.ifVIP = ifVIP;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getOccupation_id() {
            return occupation_id;
        }

        public void setOccupation_id(int occupation_id) {
            this.occupation_id = occupation_id;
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

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}
