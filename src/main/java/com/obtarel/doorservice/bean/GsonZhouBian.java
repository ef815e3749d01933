/*
 * Models a nested search result: a ResultBean holding a list of PoisBean places, each with a
 * title, an address and an AdInfoBean carrying province, city and district. Reaching a place's
 * city takes getResult, getPois, get(i) and getAd_info in turn, and any level that was never set
 * yields null, so each step needs a check.
 */
package com.obtarel.doorservice.bean;

import java.util.List;

public class GsonZhouBian {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<PoisBean> pois;

        /**
         * Returns the stored list itself; null when pois was never set, and get(i) throws
         * IndexOutOfBoundsException past the end of the list.
         */
        public List<PoisBean> getPois() {
            return pois;
        }

        public void setPois(List<PoisBean> pois) {
            this.pois = pois;
        }

        public static class PoisBean {
            private String title;
            private String address;
            private AdInfoBean ad_info;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public AdInfoBean getAd_info() {
                return ad_info;
            }

            public void setAd_info(AdInfoBean ad_info) {
                this.ad_info = ad_info;
            }

            /**
             * The three parts are separate strings with no joining logic, so callers build a full
             * place name themselves; joining with + turns a null part into the text "null".
             */
            public static class AdInfoBean {
                private String province;
                private String city;
                private String district;

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getDistrict() {
                    return district;
                }

                public void setDistrict(String district) {
                    this.district = district;
                }
            }
        }
    }
}
