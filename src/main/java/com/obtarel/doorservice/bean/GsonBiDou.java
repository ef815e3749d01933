/*
 * Holds a response code, a message and one data object with two int counts, bi and dou.
 */
package com.obtarel.doorservice.bean;

public class GsonBiDou {
    private int code;
    private String msg;
    /**
     * A single object, not a list. It is null until set, so getData().getBi() throws a
     * NullPointerException on an unset bean.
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
        private int bi;
        private int dou;

        public int getBi() {
            return bi;
        }

        public void setBi(int bi) {
            this.bi = bi;
        }

        public int getDou() {
            return dou;
        }

        public void setDou(int dou) {
            this.dou = dou;
        }
    }
}
