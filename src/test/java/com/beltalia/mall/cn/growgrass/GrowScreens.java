package com.beltalia.mall.cn.growgrass;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.Screens;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.fragment.growGrass.FrPostList;

/** Steps of the Grow grass tests: the tab and the list of the class shown. */
public abstract class GrowScreens extends Screens {

    /** The main screen on its Grow grass tab, once the first class's posts show. */
    HaiTaoMainActivity growTab() {
        HaiTaoMainActivity main = mainOnTab(R.id.growGrassLayout);
        backend.await(() -> shows(main, "春季通勤穿搭"));
        return main;
    }

    /** The list of the class page shown now. */
    RecyclerView posts(HaiTaoMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FrPostList && f.getUserVisibleHint()) return f.getView().findViewById(R.id.recyclerView6);
        }
        throw new AssertionError("no post list shown");
    }
}
