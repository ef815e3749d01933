/*
 * Holds a response whose data is one DataBean with an avatar, two int counters (douSuperior and
 * douSubordinate), a VIP end time and two further Strings, life_bi_bond and shareholder_cost.
 */
package com.obtarel.doorservice.bean;

public class GsonPerson {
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
        private String avatar;
        /**
         * Both counters are ints that read 0 when unset, so a zero can't be told apart from a
         * missing value.
         */
        private int douSuperior;
        private int douSubordinate;
        /**
         * The end time is kept as text, so comparing it with the current time requires parsing by
         * the caller.
         */
        private String vip_end_time;
        /**
         * life_bi_bond and shareholder_cost are Strings, so numeric use requires parsing and a
         * null check.
         */
        private String life_bi_bond;
        private String shareholder_cost;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getDouSuperior() {
            return douSuperior;
        }

        public void setDouSuperior(int douSuperior) {
            this.douSuperior = douSuperior;
        }

        public int getDouSubordinate() {
            return douSubordinate;
        }

        public void setDouSubordinate(int douSubordinate) {
            this.douSubordinate = douSubordinate;
        }

        public String getVip_end_time() {
            return vip_end_time;
        }

        public void setVip_end_time(String vip_end_time) {
            this.vip_end_time = vip_end_time;
        }

        public String getLife_bi_bond() {
            return life_bi_bond;
        }

        public void setLife_bi_bond(String life_bi_bond) {
            this.life_bi_bond = life_bi_bond;
        }

        public String getShareholder_cost() {
            return shareholder_cost;
        }

        public void setShareholder_cost(String shareholder_cost) {
            this.shareholder_cost = shareholder_cost;
        }
    }
}
