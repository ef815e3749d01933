/*
 * Holds a response with an int code and a list of DataBean entries, each a title plus life_bi and
 * life_dou Strings. Unlike most of the other envelopes here, it has no msg field.
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class GsonManDetail2 {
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
        private String title;
        /**
         * life_bi and life_dou are held as Strings, so any arithmetic on them needs parsing first.
         */
        private String life_bi;
        private String life_dou;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLife_bi() {
            return life_bi;
        }

        public void setLife_bi(String life_bi) {
            this.life_bi = life_bi;
        }

        public String getLife_dou() {
            return life_dou;
        }

        public void setLife_dou(String life_dou) {
            this.life_dou = life_dou;
        }
    }
}
