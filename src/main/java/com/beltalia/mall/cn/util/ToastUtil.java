/*
 * Shows short toasts through the application context, so no activity is needed.
 */
package com.beltalia.mall.cn.util;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Toast;

import com.beltalia.mall.cn.base.BaseApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 提示错误，并让出错的输入框获得焦点
     */
    public static void showError(Activity activity, EditText editText, String msg) {
        showToast(msg);
        editText.requestFocus();
        // setError marks the field with the same message.
        editText.setError(msg);
    }
}
