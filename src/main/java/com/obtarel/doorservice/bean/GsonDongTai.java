/*
 * Holds a response code and a list of entries. Each entry has an int id and string fields for
 * user, avatar, username, distance, content, create time, likeStatus and img_list. It only stores
 * what it is given.
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class GsonDongTai {
    private int code;
    /**
     * Null until setData runs.
     */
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
        private int id;
        /**
         * user_id is a String here, while id is an int.
         */
        private String user_id;
        private String avatar;
        private String username;
        /**
         * distance is kept as text, so any arithmetic needs parsing first.
         */
        private String distance;
        private String content;
        /**
         * create_time is kept as text, not as a parsed date.
         */
        private String create_time;
        /**
         * likeStatus is a String, not a boolean, so callers compare its text.
         */
        private String likeStatus;
        /**
         * img_list is one String, not a Java list; the whole value is held as a single string.
         */
        private String img_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(String likeStatus) {
            this.likeStatus = likeStatus;
        }

        public String getImg_list() {
            return img_list;
        }

        public void setImg_list(String img_list) {
            this.img_list = img_list;
        }
    }
}
