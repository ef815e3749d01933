/*
 * Names the payment channel handed back with each result callback.
 */
package com.obtarel.doorservice.pay;

public enum PayType {
    WX, ALI
}
