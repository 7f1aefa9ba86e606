package com.beltalia.mall.cn.my;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Jobs M1-M14, each from the My tab. */
public class MyTest extends MyScreens {

    @Test
    public void m1_myTabShowsPointsAndWechat() {
        HaiTaoMainActivity tab = myTab();
        backend.await(() -> !text(tab, R.id.wechat_name).isEmpty());
        assertEquals("海淘商城服务号", text(tab, R.id.wechat_name));
        assertEquals(String.valueOf(points("1")), text(tab, R.id.score));
    }
}
