/*
 * Mutable holder of five strings, icon, name, shoujihao, time and vip, with getters and setters.
 * vip is text rather than a boolean, so callers compare its value. Every field reads null until
 * set.
 */
package com.obtarel.doorservice.entity;

public class WoDeXiaJiEntity {
    private String icon;
    private String name;
    private String shoujihao;
    private String time;
    private String vip;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShoujihao() {
        return shoujihao;
    }

    public void setShoujihao(String shoujihao) {
        this.shoujihao = shoujihao;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
