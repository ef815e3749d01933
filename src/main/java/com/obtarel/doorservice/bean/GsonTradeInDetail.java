/*
 * Models a detail response made of an int code and one DataDTO record. The record ties two user
 * ids to two numbered name and image pairs, an item with a price, delivery contact and address
 * fields, an order number, two timestamps and an int status. Every value except status is a
 * string, so times, prices and ids must be parsed before any arithmetic or comparison.
 */
package com.obtarel.doorservice.bean;

public class GsonTradeInDetail {
    private int code;
    /**
     * A single object, not a list; null until setData runs, so callers check it before reading
     * fields.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private String id;
        /**
         * Two user ids sit side by side; this class does not fix which numbered name and image
         * pair below belongs to which id.
         */
        private String userId;
        private String purchaseUserId;
        /**
         * The pairs are numbered 1 and 2 rather than named by role; keep the username and image of
         * a pair on the same suffix when renaming.
         */
        private String sysUserUsername1;
        private String sysUserImg1;
        private String sysUserUsername2;
        private String sysUserImg2;
        private String img;
        private String name;
        /**
         * Price is text; BigDecimal keeps money exact, whereas double arithmetic rounds, for
         * example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private String price;
        private String consignee;
        private String contactWay;
        private String receivingArea;
        private String shippingAddress;
        private String orderNumber;
        /**
         * payTime and receivingTime are plain strings with no format enforced here, and either
         * stays null when it was never set.
         */
        private String payTime;
        /**
         * The only int field; an unset status reads as 0, which cannot be told apart from an
         * explicit 0.
         */
        private int status;
        private String receivingTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPurchaseUserId() {
            return purchaseUserId;
        }

        public void setPurchaseUserId(String purchaseUserId) {
            this.purchaseUserId = purchaseUserId;
        }

        public String getSysUserUsername1() {
            return sysUserUsername1;
        }

        public void setSysUserUsername1(String sysUserUsername1) {
            this.sysUserUsername1 = sysUserUsername1;
        }

        public String getSysUserImg1() {
            return sysUserImg1;
        }

        public void setSysUserImg1(String sysUserImg1) {
            this.sysUserImg1 = sysUserImg1;
        }

        public String getSysUserUsername2() {
            return sysUserUsername2;
        }

        public void setSysUserUsername2(String sysUserUsername2) {
            this.sysUserUsername2 = sysUserUsername2;
        }

        public String getSysUserImg2() {
            return sysUserImg2;
        }

        public void setSysUserImg2(String sysUserImg2) {
            this.sysUserImg2 = sysUserImg2;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getContactWay() {
            return contactWay;
        }

        public void setContactWay(String contactWay) {
            this.contactWay = contactWay;
        }

        public String getReceivingArea() {
            return receivingArea;
        }

        public void setReceivingArea(String receivingArea) {
            this.receivingArea = receivingArea;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReceivingTime() {
            return receivingTime;
        }

        public void setReceivingTime(String receivingTime) {
            this.receivingTime = receivingTime;
        }
    }
}
