/*
 * Pairs an int with a String, both set once by the constructor and read through getters.
 */
package com.obtarel.doorservice.bean;

public class IntString {
    private int i1;
    private String s1;

    public IntString(int i1, String s1) {
        this.i1 = i1;
        this.s1 = s1;
    }

    public int getI1() {
        return i1;
    }

    public String getS1() {
        return s1;
    }
}
