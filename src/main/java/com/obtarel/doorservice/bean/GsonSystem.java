/*
 * Models a list of DataBean notices, each with int read and type values plus title, creation time
 * and content text. Unlike most holders in this package it has no code or msg field, only data.
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class GsonSystem {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * read is an int, not a boolean, so what counts as read is left to callers; an unset value
         * reads as 0.
         */
        private int read;
        private int type;
        private String title;
        private String create_time;
        private String content;

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
