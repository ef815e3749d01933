/*
 * Mutable holder of three strings, img, name and jineng, each with a plain getter and setter and
 * null until set.
 */
package com.obtarel.doorservice.entity;

public class ZengSongHuiYuanEntity {
    private String img;
    private String name;
    private String jineng;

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

    public String getJineng() {
        return jineng;
    }

    public void setJineng(String jineng) {
        this.jineng = jineng;
    }
}
