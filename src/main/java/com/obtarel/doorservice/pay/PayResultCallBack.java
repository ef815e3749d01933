/*
 * Receives a payment outcome: success, error with code and message, cancellation, or still
 * processing.
 */
package com.obtarel.doorservice.pay;

public interface PayResultCallBack {
    void onPaySuccess(PayType payType);

    void onPayError(PayType payType, String errorCode, String errorMsg);

    void onPayCancel(PayType payType);

    void onPayDealing(PayType payType);
}
