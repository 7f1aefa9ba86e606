package com.beltalia.mall.cn.home;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.fragment.home.FrProductList;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs H1-H13, each from the Home tab. */
public class HomeTest extends HomeScreens {

    @Test
    public void h1_channelTabsAndPages() {
        backend.loginAs("1");
        HaiTaoMainActivity main = main();
        backend.await(() -> shows(main, "母婴用品"));
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("最新", "精选", "美妆个护", "母婴用品")));

        ViewPager pager = main.findViewById(R.id.view_pager);
        click(view(main, "母婴用品"));
        assertEquals(3, pager.getCurrentItem());
        backend.await(() -> shows(main, "婴儿奶粉 1段 900g"));
        pager.setCurrentItem(1, true);
        backend.await(() -> shows(main, "维C亮肤精华 15ml"));
    }
}
