package com.obtarel.doorservice.bean;

/**
 * A code/msg answer, as GsonZhuce.
 */
public class GsonDataTrue extends GsonZhuce {
}
