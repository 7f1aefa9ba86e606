// Stand-in for Kongzue Dialog v2's BottomMenu: a list of rows at the bottom, plus "取消" when asked.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BottomMenu {

    // A tap on an item calls the listener with its text and index; any tap dismisses the menu.
    public static void show(Context context, final List<String> items, final OnMenuItemClickListener listener,
                            boolean showCancel) {
        List<String> rows = new ArrayList<>(items);
        if (showCancel) {
            rows.add("取消");
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(rows.toArray(new String[0]), (d, which) -> {
                    if (which < items.size()) {
                        listener.onClick(items.get(which), which);
                    }
                })
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
