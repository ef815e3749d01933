/*
 * Plain holder for one grid cell with a count, an int initPath, a String path and a showCount
 * flag. Fields start at 0, null or false.
 */
package com.obtarel.doorservice.bean;

public class FabuGridBean {
    private int num;
    private int initPath;
    private String path;
    private boolean showCount;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getInitPath() {
        return initPath;
    }

    public void setInitPath(int initPath) {
        this.initPath = initPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Uses the get prefix rather than is for this boolean.
     */
    public boolean getShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }
}
