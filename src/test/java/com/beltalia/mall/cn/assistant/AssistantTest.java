package com.beltalia.mall.cn.assistant;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.assistant.CheckSizeActivity;
import com.beltalia.mall.cn.ui.activity.assistant.CreditCardActivity;
import com.beltalia.mall.cn.ui.activity.assistant.EvaluationActivity;
import com.beltalia.mall.cn.ui.activity.assistant.ExchangeRateActivity;
import com.beltalia.mall.cn.ui.activity.assistant.ThemeActivity;
import com.beltalia.mall.cn.ui.activity.assistant.WebsiteDiscountsActivity;
import com.beltalia.mall.cn.ui.activity.home.CouponListActivity;
import com.beltalia.mall.cn.ui.activity.home.MallActivity;
import com.beltalia.mall.cn.ui.activity.home.NationalPavilionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Jobs A1-A7 and H14, each from the Assistant tab. */
public class AssistantTest extends AssistantScreens {

    @Test
    public void a1_eachTileOpensItsScreen() {
        HaiTaoMainActivity main = mainOnTab(R.id.assistantLayout);
        int[] tiles = {R.id.seaNaughtyWebsite, R.id.NationalPavilion, R.id.coupon, R.id.exchangeRate,
                R.id.websiteDiscounts, R.id.theme, R.id.evaluation, R.id.creditCard, R.id.checkSize};
        Class<?>[] screens = {MallActivity.class, NationalPavilionActivity.class, CouponListActivity.class,
                ExchangeRateActivity.class, WebsiteDiscountsActivity.class, ThemeActivity.class,
                EvaluationActivity.class, CreditCardActivity.class, CheckSizeActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            started(main, screens[i]);
        }
    }

    @Test
    public void h14_couponsPageAndExchangeShowsTheCode() {
        CouponListActivity coupons = tile(R.id.coupon, CouponListActivity.class);
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        backend.await(() -> rows(list, R.id.title).contains("亚马逊海外购"));
        scrollToEnd(list);
        backend.await(() -> rows(list, R.id.title).contains("宝宝树"));

        list.scrollToPosition(0);
        click(row(list, 0).findViewById(R.id.exchange));
        backend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("券码：QUAN0037", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
