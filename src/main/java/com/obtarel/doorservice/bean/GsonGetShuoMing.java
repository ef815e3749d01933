/*
 * Holds a response whose data is one DataBean rather than a list, carrying a content string and an
 * image-list string alongside the code and msg fields.
 */
package com.obtarel.doorservice.bean;

public class GsonGetShuoMing {
    private int code;
    private String msg;
    /**
     * A single object that stays null until setData runs, so callers must check it before reading
     * its fields.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String complete_content;
        /**
         * Held as one String, so separating individual images is up to the caller.
         */
        private String complete_img_list;

        public String getComplete_content() {
            return complete_content;
        }

        public void setComplete_content(String complete_content) {
            this.complete_content = complete_content;
        }

        public String getComplete_img_list() {
            return complete_img_list;
        }

        public void setComplete_img_list(String complete_img_list) {
            this.complete_img_list = complete_img_list;
        }
    }
}
