/*
 * Holds a response with an int code, a message and a list of user entries, each with id, username
 * and avatar strings. It only stores values and checks nothing.
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class ChatListInfoBean {
    private int code;
    private String msg;
    /**
     * Null until set, so callers reading getData need a null check when nothing was set.
     */
    private List<UserInfoBean> data;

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

    public List<UserInfoBean> getData() {
        return data;
    }

    public void setData(List<UserInfoBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries can be created without an outer instance.
     */
    public static class UserInfoBean {
        private String id;
        private String username;
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
