// Stands in for AndroidPicker's SinglePicker: a single-choice list dialog that reports the item confirmed.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

public class SinglePicker<T> {
    private final Activity mActivity;
    private final List<T> mItems;
    private boolean mCanceledOnTouchOutside = true;
    private int mSelectedIndex;
    private OnItemPickListener<T> mOnItemPickListener;

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    public SinglePicker(Activity activity, List<T> items) {
        mActivity = activity;
        mItems = items;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }

    // A plain list shows no wheel: title size, line spacing, offset and cycling change nothing here.
    public void setTitleTextSize(int textSize) {
    }

    public void setLineSpaceMultiplier(float multiplier) {
    }

    public void setOffset(int offset) {
    }

    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setOnItemPickListener(OnItemPickListener<T> onItemPickListener) {
        mOnItemPickListener = onItemPickListener;
    }

    /** Shows the items with the selected one checked; "确定" reports the checked item. */
    public void show() {
        CharSequence[] labels = new CharSequence[mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mItems.get(i));
        }
        // The choices appear in a plain AlertDialog list in the middle of the screen, whereas
        // AndroidPicker's SinglePicker shows them on a scrolling wheel in a popup at the bottom.
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setSingleChoiceItems(labels, mSelectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSelectedIndex = which;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOnItemPickListener != null && mSelectedIndex >= 0 && mSelectedIndex < mItems.size()) {
                            mOnItemPickListener.onItemPicked(mSelectedIndex, mItems.get(mSelectedIndex));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        dialog.show();
    }
}
