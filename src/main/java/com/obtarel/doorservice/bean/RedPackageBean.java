/*
 * Holds a code, a message and a DataBean with one String ID field, read as getData().getID() once
 * data is set. Until then data is null.
 */
package com.obtarel.doorservice.bean;

public class RedPackageBean {
    private int code;
    private String msg;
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
        /**
         * The field is upper-case ID, so its accessors are getID and setID, not getId and setId as
         * in the other beans.
         */
        private String ID;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
