/*
 * Holds one REGION row as the picker reads it: id is the key used to load child regions, name is
 * the cell's label, and back holds an int value for the cell's background.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.city;

/**
 * One row of the REGION table, with the background its grid cell shows.
 */
public class MyRegion {
    private String id;
    private String name;
    private String parent_id;
    private int back;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getBack() {
        return back;
    }

    public void setBack(int back) {
        this.back = back;
    }
}
