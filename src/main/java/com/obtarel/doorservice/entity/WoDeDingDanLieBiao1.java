/*
 * Plain data holder of six strings: time, fuwuname, fuwuxiangmu, fuwumoney, icon and state, each
 * with a getter and setter. Nothing is validated or converted. Every field reads null until set.
 */
package com.obtarel.doorservice.entity;

public class WoDeDingDanLieBiao1 {
    private String time;
    private String fuwuname;
    private String fuwuxiangmu;
    /**
     * A string, so any arithmetic on it needs parsing by the caller first.
     */
    private String fuwumoney;
    private String icon;
    private String state;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
