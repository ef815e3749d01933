/*
 * Holds a response with an int code and a list of DataBean rows, each giving avatar, username,
 * phone, create_time and ifVIP as plain Strings. It has no msg field.
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class GsonMyDown {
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
        private String avatar;
        private String username;
        private String phone;
        /**
         * create_time stays as text, so any date parsing or sorting by time must be done by the
         * caller. String order matches time order only if the format does.
         */
        private String create_time;
        /**
         * A String flag rather than a boolean, so callers compare its text.
         */
        private String ifVIP;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIfVIP() {
            return ifVIP;
        }

        public void setIfVIP(String ifVIP) {
            this.ifVIP = ifVIP;
        }
    }
}
