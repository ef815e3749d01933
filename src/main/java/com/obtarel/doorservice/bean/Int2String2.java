/*
 * Exposes a pair of int values and a pair of String values through getters alone.
 */
package com.obtarel.doorservice.bean;

public class Int2String2 {
    private int i1;
    private int i2;
    private String s1;
    private String s2;

    public int getI1() {
        return i1;
    }

    public int getI2() {
        return i2;
    }

    public String getS1() {
        return s1;
    }

    public String getS2() {
        return s2;
    }
}
