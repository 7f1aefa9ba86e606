/*
 * Shows a spinner dialog when a string request starts and closes it when the request finishes.
 * Result handling is left to subclasses.
 */
package com.beltalia.mall.cn.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

public abstract class StringDialogCallback extends StringCallback {

    private ProgressDialog dialog;

    /**
     * Takes an Activity because the dialog needs a window to attach to. Each callback instance
     * builds its own dialog.
     */
    public StringDialogCallback(Activity context) {
        dialog = new ProgressDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
