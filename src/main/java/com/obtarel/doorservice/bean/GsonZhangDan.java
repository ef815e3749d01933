/*
 * Models an int code and a list of DataBean entries, each pairing int currency and deal type codes
 * with a description, a deal time and a changed amount kept as text.
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class GsonZhangDan {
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
        /**
         * currency_type and deal_type are bare ints with no constants or range checks here, and an
         * unset value reads as 0.
         */
        private int currency_type;
        private String describe;
        private String deal_time;
        private int deal_type;
        /**
         * The amount stays a String, so any sign, such as a leading minus, is only what the text
         * holds; parse it, for example with BigDecimal, before summing.
         */
        private String variation_money;

        public int getCurrency_type() {
            return currency_type;
        }

        public void setCurrency_type(int currency_type) {
            this.currency_type = currency_type;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getDeal_time() {
            return deal_time;
        }

        public void setDeal_time(String deal_time) {
            this.deal_time = deal_time;
        }

        public int getDeal_type() {
            return deal_type;
        }

        public void setDeal_type(int deal_type) {
            this.deal_type = deal_type;
        }

        public String getVariation_money() {
            return variation_money;
        }

        public void setVariation_money(String variation_money) {
            this.variation_money = variation_money;
        }
    }
}
