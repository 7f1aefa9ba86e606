/*
 * Callback interface through which a label editor hands back its selected, unselected and
 * always-selected label lists.
 */
package com.beltalia.mall.cn.widget.label;

import java.util.ArrayList;

/**
 * 标签编辑完成，由宿主 Activity 实现
 */
public interface OnEditFinishListener {

    void onEditFinish(ArrayList<Label> selected, ArrayList<Label> unselected, ArrayList<Label> alwaysSelected);
}
