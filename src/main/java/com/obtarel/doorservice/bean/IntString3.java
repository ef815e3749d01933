/*
 * Holds an int and three Strings, all set by the constructor with no checks, so null strings pass
 * through to the three String getters.
 */
package com.obtarel.doorservice.bean;

public class IntString3 {
    private int i1;
    private String s1;
    private String s2;
    private String s3;

    public IntString3(int i1, String s1, String s2, String s3) {
        this.i1 = i1;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
    }

    public String getS1() {
        return s1;
    }

    public String getS2() {
        return s2;
    }

    public String getS3() {
        return s3;
    }
}
