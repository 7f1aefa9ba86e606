// Stand-in for Kongzue Dialog v2's TipDialog: a short tip that dismisses itself.
package com.kongzue.dialog.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TipDialog {

    public static void show(Context context, String tip, int type) {
        show(context, tip, 0, type);
    }

    // howLong: 0 short, 1 long; type: 0 warning, 1 error, 2 finish (its icon).
    public static void show(final Context context, String tip, int howLong, int type) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setIcon(type == 2 ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert)
                .setMessage(tip)
                .show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // A dialog of an activity already gone went with its window.
            if (!(context instanceof Activity && ((Activity) context).isDestroyed()) && dialog.isShowing()) {
                dialog.dismiss();
            }
        }, howLong == 1 ? 3000 : 1500);
    }
}
