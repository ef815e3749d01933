/*
 * Starts WeChat or Alipay app payments and reports results through PayResultCallBack. initWx must
 * run before wxPay, because wxPay uses the static wxApi that initWx creates. The Alipay path
 * blocks on a worker thread and switches back to the UI thread before calling back.
 */
package com.obtarel.doorservice.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.obtarel.doorservice.App;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * WeChat and Alipay app payment through their SDKs; the SDK's own outcome goes to the callback.
 */
public class PayUtil {
    /**
     * Null until initWx runs; shared by every caller in the process.
     */
    private static IWXAPI wxApi;

    public static void initWx(String appId) {
        // Built from App.instance rather than an activity, so the API object is not tied to any
        // one screen.
        wxApi = WXAPIFactory.createWXAPI(App.instance, appId, true);
        wxApi.registerApp(appId);
    }

    // WeChat answers in the app's wxapi.WXPayEntryActivity; here only a failed start is reported
    public static void wxPay(Activity activity, PayReq req, PayResultCallBack callBack) {
        // Both start failures share ERR_COMM; only the message tells them apart.
        String err = String.valueOf(BaseResp.ErrCode.ERR_COMM);
        if (!wxApi.isWXAppInstalled()) {
            callBack.onPayError(PayType.WX, err, "未安装微信");
        } else if (!wxApi.sendReq(req)) {
            callBack.onPayError(PayType.WX, err, "微信支付调起失败");
        }
    }

    // Alipay: PayTask.payV2 on a worker thread, resultStatus 9000 paid, 8000 processing, 6001 cancelled
    public static void pay(Activity activity, PayType payType, String orderInfo, PayResultCallBack callBack) {
        new Thread(() -> {
            String status, memo;
            try {
                // payV2 blocks until the payment flow ends, so it must run off the UI thread.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                status = result.get("resultStatus");
                memo = result.get("memo");
            } catch (Throwable e) {
                // Any throwable maps to status 4000, which matches none of the three codes below
                // and so ends in onPayError with the exception message.
                status = "4000";
                // String.valueOf turns a null message into the text "null" instead of passing null
                // on.
                memo = String.valueOf(e.getMessage());
            }
            // status and memo are assigned in two branches, so the lambda cannot capture them;
            // these effectively final copies can be captured.
            String code = status, msg = memo;
            activity.runOnUiThread(() -> {
                // A missing resultStatus gives a null code, which matches no case and ends in
                // onPayError.
                if ("9000".equals(code)) callBack.onPaySuccess(payType);
                else if ("8000".equals(code)) callBack.onPayDealing(payType);
                else if ("6001".equals(code)) callBack.onPayCancel(payType);
                else callBack.onPayError(payType, code, msg);
            });
        }).start();
    }
}
