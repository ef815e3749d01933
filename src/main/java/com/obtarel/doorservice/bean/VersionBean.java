/*
 * Holds a response made of an integer code and a nested DataBean with version_no, remarks and link
 * strings. Every field has a getter and setter, so the object can be filled field by field.
 */
package com.obtarel.doorservice.bean;

public class VersionBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created without an outer VersionBean instance.
     */
    public static class DataBean {
        private String version_no;
        private String remarks;
        private String link;

        public String getVersion_no() {
            return version_no;
        }

        public void setVersion_no(String version_no) {
            this.version_no = version_no;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
