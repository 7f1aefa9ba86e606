// Stand-in for Kongzue Dialog v2's WaitDialog: a modal spinner with a text.
package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

public class WaitDialog {

    private static ProgressDialog sShowing;

    public static void show(Context context, String text) {
        dismiss();
        sShowing = new ProgressDialog(context);
        sShowing.setMessage(text);
        sShowing.setCancelable(false);
        sShowing.show();
    }

    // Dismisses the showing one, if any.
    public static void dismiss() {
        if (sShowing != null) {
            if (sShowing.isShowing()) {
                sShowing.dismiss();
            }
            sShowing = null;
        }
    }
}
