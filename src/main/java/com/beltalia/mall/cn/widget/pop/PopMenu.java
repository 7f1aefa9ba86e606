/*
 * Wraps an alert dialog, built once in the constructor, that lists the brand, batch number,
 * production date and expiry date on separate lines. Its confirm button has no listener and only
 * closes the dialog.
 */
package com.beltalia.mall.cn.widget.pop;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 批号查询结果弹窗
 */
public class PopMenu {

    private final AlertDialog dialog;

    public PopMenu(Activity activity, String pinPaiName, String piHao, String proDate, String expDate) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("查询结果")
                .setMessage("品牌：" + pinPaiName
                        + "\n批号：" + piHao
                        + "\n生产日期：" + proDate
                        + "\n过期日期：" + expDate)
                .setPositiveButton("确定", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
