package com.obtarel.doorservice.bean;

/**
 * A count answer (code, msg, int data), as IsVipBean.
 */
public class SystemRedNumberBean extends IsVipBean {
}
