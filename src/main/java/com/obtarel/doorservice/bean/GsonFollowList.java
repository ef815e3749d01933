package com.obtarel.doorservice.bean;

/**
 * My follows, in the same shape as GsonLeftFollow.
 */
public class GsonFollowList extends GsonLeftFollow {
}
