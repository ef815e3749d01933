package com.obtarel.doorservice.bean;

/**
 * A shop-order search answer: the same shape as the shop-order list (GsonShangPu).
 */
public class GsonMarkerSearch2 extends GsonShangPu {
}
