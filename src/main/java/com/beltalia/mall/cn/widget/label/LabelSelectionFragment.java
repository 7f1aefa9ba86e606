/*
 * Keeps three label lists copied from the arguments and rebuilds two grids from them on every
 * change. Entering edit mode snapshots selected and unselected; taps then move labels between the
 * two, and finishing compares each list with its snapshot to post additions and removals before
 * handing copies of all three lists to the host activity. cancelEdit puts the snapshots back
 * instead.
 */
package com.beltalia.mall.cn.widget.label;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.config.HttpConstant;
import com.beltalia.mall.cn.util.TokenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * 频道编辑：上面是已选（一直选中的在前，不可移除），下面是未选。
 * "编辑"后点已选移到未选、点未选移到已选；"完成"把结果交给宿主 Activity。
 */
public class LabelSelectionFragment extends Fragment {

    private static final String SELECTED = "selected";
    private static final String UNSELECTED = "unselected";
    private static final String ALWAYS_SELECTED = "alwaysSelected";

    private ArrayList<Label> selected;
    private ArrayList<Label> unselected;
    private ArrayList<Label> alwaysSelected;
    // 进入编辑时的快照，取消编辑时恢复
    private ArrayList<Label> selectedBefore;
    private ArrayList<Label> unselectedBefore;
    /**
     * Decides whether labels in selected and unselected get click listeners and the theme color.
     */
    private boolean isEditing;

    private TextView mEditBtn;
    private GridLayout mSelectedGrid;
    private GridLayout mUnselectedGrid;

    public static LabelSelectionFragment newInstance(ArrayList<Label> selected, ArrayList<Label> unselected, ArrayList<Label> alwaysSelected) {
        LabelSelectionFragment fragment = new LabelSelectionFragment();
        Bundle args = new Bundle();
        args.putSerializable(SELECTED, selected);
        args.putSerializable(UNSELECTED, unselected);
        args.putSerializable(ALWAYS_SELECTED, alwaysSelected);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // New lists, so moving labels does not change the lists held in the arguments Bundle.
        selected = new ArrayList<>((ArrayList<Label>) getArguments().getSerializable(SELECTED));
        unselected = new ArrayList<>((ArrayList<Label>) getArguments().getSerializable(UNSELECTED));
        alwaysSelected = new ArrayList<>((ArrayList<Label>) getArguments().getSerializable(ALWAYS_SELECTED));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_label_selection, container, false);
        mEditBtn = view.findViewById(R.id.label_edit);
        mSelectedGrid = view.findViewById(R.id.label_selected_grid);
        mUnselectedGrid = view.findViewById(R.id.label_unselected_grid);
        mEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing requires the host activity to implement OnEditFinishListener, since
                // getActivity is cast to it; it receives copies of the lists.
                if (isEditing) {
                    setEditing(false);
                    // Example: selected [A, B] and unselected [C]; tapping B then C gives selected
                    // [A, C] and unselected [B], so C is posted to addChannel and B to
                    // deleteChannel. A label moved and moved back sends nothing.
                    sync(HttpConstant.addChannel, selected, selectedBefore);
                    sync(HttpConstant.deleteChannel, unselected, unselectedBefore);
                    ((OnEditFinishListener) getActivity()).onEditFinish(new ArrayList<>(selected),
                            new ArrayList<>(unselected), new ArrayList<>(alwaysSelected));
                } else {
                    // The snapshots hold the same Label objects, which lets sync compare by
                    // reference.
                    selectedBefore = new ArrayList<>(selected);
                    unselectedBefore = new ArrayList<>(unselected);
                    setEditing(true);
                }
            }
        });
        showLabels();
        return view;
    }

    /**
     * 退出编辑且不保存
     *
     * @return 之前是否在编辑
     */
    public boolean cancelEdit() {
        if (!isEditing) {
            return false;
        }
        // The snapshots become the live lists; no request is sent and the host is not told.
        selected = selectedBefore;
        unselected = unselectedBefore;
        setEditing(false);
        return true;
    }

    /**
     * 把编辑中新加入 now 的频道告诉服务器
     */
    private void sync(String url, ArrayList<Label> now, ArrayList<Label> before) {
        for (Label label : now) {
            // contains uses Label's inherited equals, so only the same objects taken into the
            // snapshot match.
            if (!before.contains(label)) {
                OkGo.<String>post(url).tag(this)
                        .params("UserID", TokenUtils.getToken(getActivity()))
                        .params("ClassID", label.getId())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("频道同步 = " + response.body());
                            }
                        });
            }
        }
    }

    private void setEditing(boolean editing) {
        isEditing = editing;
        mEditBtn.setText(editing ? "完成" : "编辑");
        showLabels();
    }

    private void showLabels() {
        // Every change rebuilds both grids from the lists, so the grids hold no state of their
        // own.
        mSelectedGrid.removeAllViews();
        mUnselectedGrid.removeAllViews();
        for (Label label : alwaysSelected) {
            // Always-selected labels come first and never get a listener, so they cannot be moved.
            addLabel(mSelectedGrid, label, false, null);
        }
        for (final Label label : selected) {
            addLabel(mSelectedGrid, label, isEditing, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the label to the end of the other list and redraws.
                    selected.remove(label);
                    unselected.add(label);
                    showLabels();
                }
            });
        }
        for (final Label label : unselected) {
            addLabel(mUnselectedGrid, label, isEditing, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unselected.remove(label);
                    selected.add(label);
                    showLabels();
                }
            });
        }
    }

    private void addLabel(GridLayout grid, Label label, boolean editable, View.OnClickListener listener) {
        // Inflated against the grid without attaching, so addView below adds it exactly once.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_label_selection, grid, false);
        textView.setText(label.getName());
        // 可点的标签在编辑时显示主题色
        textView.setTextColor(editable ? getResources().getColor(R.color.haiTaoColoPrimary) : Color.BLACK);
        // Only editable labels get the listener, so outside editing a tap does nothing.
        if (editable) {
            textView.setOnClickListener(listener);
        }
        grid.addView(textView);
    }
}
