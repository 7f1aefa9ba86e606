// Stand-in for Kongzue Dialog's OnMenuItemClickListener: the tapped BottomMenu row.
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {

    void onClick(String text, int index);
}
