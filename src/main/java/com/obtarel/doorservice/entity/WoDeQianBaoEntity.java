/*
 * Three mutable strings, state, date and jine, with getters and setters. None is initialised, so
 * each reads null until set.
 */
package com.obtarel.doorservice.entity;

public class WoDeQianBaoEntity {
    private String state;
    private String date;
    private String jine;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }
}
