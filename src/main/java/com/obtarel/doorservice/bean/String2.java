/*
 * Holds two strings, set only in the constructor and read back through their getters.
 */
package com.obtarel.doorservice.bean;

public class String2 {
    private String s1;
    private String s2;

    public String2(String s1, String s2) {
        this.s1 = s1;
        this.s2 = s2;
    }

    public String getS1() {
        return s1;
    }

    public String getS2() {
        return s2;
    }
}
