/*
 * Runs a progress dialog alongside an OkGo string request. The dialog is shown in onStart and
 * dismissed in onFinish. The class stays abstract, so subclasses still handle the response itself.
 */
package com.obtarel.doorservice.http.okgo;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

/**
 * StringCallback that shows a progress dialog while the request runs (callers write DialogCallback<String>).
 */
public abstract class DialogCallback<T> extends StringCallback {
    private final ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        // The dialog is built once per callback and tied to the given activity, so a callback
        // instance belongs to one activity.
        dialog = new ProgressDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // The check keeps a reused callback from showing the dialog twice.
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    public void onFinish() {
        // onFinish follows both success and error, so the dialog closes either way.
        if (dialog.isShowing()) dialog.dismiss();
    }
}
