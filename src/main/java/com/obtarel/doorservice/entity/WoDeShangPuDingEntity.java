/*
 * Mutable holder of seven strings and an int id, with plain getters and setters. Values are stored
 * as given. num, distance and fuwumoney are text, so any sorting or arithmetic on them must parse
 * them first.
 */
package com.obtarel.doorservice.entity;

public class WoDeShangPuDingEntity {
    private String icon;
    private String fuwuname;
    private String fuwuxiangmu;
    private String fuwumoney;
    private String num;
    private String distance;
    private String time;
    /**
     * Primitive int, so an unset id reads 0 rather than null.
     */
    private int id;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFuwuname() {
        return fuwuname;
    }

    public void setFuwuname(String fuwuname) {
        this.fuwuname = fuwuname;
    }

    public String getFuwuxiangmu() {
        return fuwuxiangmu;
    }

    public void setFuwuxiangmu(String fuwuxiangmu) {
        this.fuwuxiangmu = fuwuxiangmu;
    }

    public String getFuwumoney() {
        return fuwumoney;
    }

    public void setFuwumoney(String fuwumoney) {
        this.fuwumoney = fuwumoney;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
