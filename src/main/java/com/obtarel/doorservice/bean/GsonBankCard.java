/*
 * Holds a response code and a list of card entries, each with an int id and the bank_of_deposit
 * and card_number strings. It stores values without checks.
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class GsonBankCard {
    private int code;
    /**
     * Null, not empty, until setData is called.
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

    /**
     * Field names keep their snake_case spelling, and the getters and setters follow it, as in
     * getBank_of_deposit.
     */
    public static class DataBean {
        private int id;
        private String bank_of_deposit;
        private String card_number;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBank_of_deposit() {
            return bank_of_deposit;
        }

        public void setBank_of_deposit(String bank_of_deposit) {
            this.bank_of_deposit = bank_of_deposit;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }
    }
}
