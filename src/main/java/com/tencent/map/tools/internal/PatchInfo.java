package com.tencent.map.tools.internal;

/**
 * A patch as the update list names it.
 */

public class PatchInfo {
    public int type;
    public String md5;
    public String fileName;
    public long size;
}
