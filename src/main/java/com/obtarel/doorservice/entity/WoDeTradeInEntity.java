/*
 * Maps a list response: an integer code, a msg string and a list of DataBean items. Each DataBean
 * carries one item's id, name, images, content, price, distance, status and two user image and
 * name pairs, all mutable through getters and setters. DataBean is Serializable, so a single item
 * can travel in an Intent or Bundle; the outer class is not, so the whole response cannot.
 */
package com.obtarel.doorservice.entity;

import java.io.Serializable;
import java.util.List;

public class WoDeTradeInEntity {
    private int code;
    private String msg;
    /**
     * Null until set: nothing here defaults it to an empty list, so a caller iterating it must
     * check for null.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable with no serialVersionUID, so the JVM computes one from the class shape. Adding
     * or removing a field changes that ID, and instances serialized with the old shape then fail
     * to read back.
     */
    public static class DataBean implements Serializable {
        /**
         * Boxed Integer, so an absent id stays null, and unboxing it into an int would throw
         * NullPointerException.
         */
        private Integer id;
        private String name;
        private String img;
        private String content;
        /**
         * Price is kept as text and never parsed here.
         */
        private String price;
        private String detailsImg;
        private String distance;
        /**
         * Primitive int, so an absent status reads as 0, indistinguishable from an explicit 0.
         */
        private int status;
        /**
         * Numbered pairs 1 and 2 are independent fields, not a list; each has its own getter and
         * setter.
         */
        private String sysUserImg1;
        private String sysUserUsername1;
        private String sysUserImg2;
        private String sysUserUsername2;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDetailsImg() {
            return detailsImg;
        }

        public void setDetailsImg(String detailsImg) {
            this.detailsImg = detailsImg;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSysUserImg1() {
            return sysUserImg1;
        }

        public void setSysUserImg1(String sysUserImg1) {
            this.sysUserImg1 = sysUserImg1;
        }

        public String getSysUserUsername1() {
            return sysUserUsername1;
        }

        public void setSysUserUsername1(String sysUserUsername1) {
            this.sysUserUsername1 = sysUserUsername1;
        }

        public String getSysUserImg2() {
            return sysUserImg2;
        }

        public void setSysUserImg2(String sysUserImg2) {
            this.sysUserImg2 = sysUserImg2;
        }

        public String getSysUserUsername2() {
            return sysUserUsername2;
        }

        public void setSysUserUsername2(String sysUserUsername2) {
            this.sysUserUsername2 = sysUserUsername2;
        }
    }
}
