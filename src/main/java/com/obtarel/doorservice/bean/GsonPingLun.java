/*
 * Models a response of an int code plus a list of DataBean comment records, each pairing a
 * username with its text content. Every accessor reads or writes its field directly, so data stays
 * null until setData runs, and getData hands back the stored list itself, not a copy.
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class GsonPingLun {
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
        private String sys_user_username;
        private String content;

        public String getSys_user_username() {
            return sys_user_username;
        }

        public void setSys_user_username(String sys_user_username) {
            this.sys_user_username = sys_user_username;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
