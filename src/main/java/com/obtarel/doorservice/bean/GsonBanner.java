/*
 * Holds a response code and a list of banner entries. Each entry has an int id, an img string and
 * two int fields, type and type_id. Nothing is validated.
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class GsonBanner {
    private int code;
    /**
     * Null until set, so an unset bean has no list at all rather than an empty one.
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
        private String img;
        /**
         * type and type_id both stay 0 when never set.
         */
        private int type;
        private int type_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }
    }
}
