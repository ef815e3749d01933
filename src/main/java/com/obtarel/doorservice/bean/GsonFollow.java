package com.obtarel.doorservice.bean;

/**
 * A code/msg answer, as GsonZhuce.
 */
public class GsonFollow extends GsonZhuce {
}
