/*
 * Holds a status answer: a numeric code, a message and a data object whose only content is a
 * status string. Until they are set, code is 0 and msg, data and status are null, so reading
 * getData().getStatus() needs data to be non-null first.
 */
package com.obtarel.doorservice.bean;

public class GsonDataStatus {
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
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
