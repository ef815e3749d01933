/*
 * Pairs a string, fixed at construction, with a boolean flag that stays changeable afterwards
 * through setBool.
 */
package com.obtarel.doorservice.bean;

public class StringBool {
    private String s1;
    private boolean bool;

    public StringBool(String s1, boolean bool) {
        this.s1 = s1;
        this.bool = bool;
    }

    public String getS1() {
        return s1;
    }

    public boolean isBool() {
        return bool;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }
}
