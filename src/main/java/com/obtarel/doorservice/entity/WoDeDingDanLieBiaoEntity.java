/*
 * Mutable row of eight string fields with plain getters and setters. There is one field for each
 * view of ItemMyPushOrderBinding, matched by name. No field is initialised, so each getter returns
 * null until its setter runs.
 */
package com.obtarel.doorservice.entity;

public class WoDeDingDanLieBiaoEntity {
    private String time;
    private String state;
    private String icon;
    private String workcontent;
    /**
     * Both amounts here are strings, not numbers, and are never parsed in this class.
     */
    private String shenghuobi;
    private String shenghuodou;
    private String dingdanbianhao;
    private String jineng;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getWorkcontent() {
        return workcontent;
    }

    public void setWorkcontent(String workcontent) {
        this.workcontent = workcontent;
    }

    public String getShenghuobi() {
        return shenghuobi;
    }

    public void setShenghuobi(String shenghuobi) {
        this.shenghuobi = shenghuobi;
    }

    public String getShenghuodou() {
        return shenghuodou;
    }

    public void setShenghuodou(String shenghuodou) {
        this.shenghuodou = shenghuodou;
    }

    public String getDingdanbianhao() {
        return dingdanbianhao;
    }

    public void setDingdanbianhao(String dingdanbianhao) {
        this.dingdanbianhao = dingdanbianhao;
    }

    public String getJineng() {
        return jineng;
    }

    public void setJineng(String jineng) {
        this.jineng = jineng;
    }
}
