package com.obtarel.doorservice.http;

/**
 * Server addresses. All point at this machine, where the backend replacement listens:
 * set the system property "doorservice.host" (or assign host, host2 and shareHost together).
 */
public class HttpNet {
    public static String host = System.getProperty("doorservice.host", "http://127.0.0.1:8080");
    // reverse geocoder (DingWeiActivity appends "lat,lng&key=..&get_poi=1")
    public static String host2 = host + "/ws/geocoder/v1/?location=";
    // share landing page, turned into a QR code
    public static String shareHost = host + "/share";
    // response code: the token has expired, log in again
    public static final int LOGIN_OUT_TIME = 401;
}
