/*
 * Lists novice strategy entries as single-line rows: BaseQuickAdapter inflates
 * layout_strategy_novice for each entry, and convert puts the entry's title into strategyTitle,
 * the only field displayed.
 */
package com.beltalia.mall.cn.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.home.NoviceHaiTaoResp;

import java.util.List;

public class StrategyNoviceAdapter extends BaseQuickAdapter<NoviceHaiTaoResp.DataBean, BaseViewHolder> {
    public StrategyNoviceAdapter(@Nullable List<NoviceHaiTaoResp.DataBean> data) {
        super(R.layout.layout_strategy_novice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoviceHaiTaoResp.DataBean item) {
        helper.setText(R.id.strategyTitle, item.getTitle());
    }
}
