/*
 * Exercises the Assistant tab's screens end to end. It covers opening each tile, paged lists that
 * ask again for a page that failed, pull-to-refresh that resets paging, and the login gate on list
 * clicks. It also covers the size and credit-card two-level lists, the evaluation search, the
 * converter's handling of replies that arrive out of order, and a coupon's code dialog. Screens
 * open through tile() from AssistantScreens. backend.failing(path) returns a Runnable that makes
 * the path answer again. Counts and titles are read from backend.server().list, so the checks
 * follow whatever data the backend holds.
 */
package com.beltalia.mall.cn.assistant;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.assistant.CheckSizeActivity;
import com.beltalia.mall.cn.ui.activity.assistant.CreditCardActivity;
import com.beltalia.mall.cn.ui.activity.assistant.EvaluationActivity;
import com.beltalia.mall.cn.ui.activity.assistant.ExchangeRateActivity;
import com.beltalia.mall.cn.ui.activity.assistant.SizeDetailActivity;
import com.beltalia.mall.cn.ui.activity.assistant.ThemeActivity;
import com.beltalia.mall.cn.ui.activity.assistant.WebsiteDiscountsActivity;
import com.beltalia.mall.cn.ui.activity.home.CouponListActivity;
import com.beltalia.mall.cn.ui.activity.home.HomeDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.MallActivity;
import com.beltalia.mall.cn.ui.activity.home.NationalPavilionActivity;
import com.beltalia.mall.cn.ui.activity.home.StrategyDetailActivity;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.ui.activity.web.CommonWebViewActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Assistant jobs and the coupons page, each from the Assistant tab. */
public class AssistantTest extends AssistantScreens {

    @Test
    public void eachTileOpensItsScreen() {
        HaiTaoMainActivity main = mainOnTab(R.id.assistantLayout);
        // The tile ids and screen classes pair by index, so an entry added to one array needs its
        // partner at the same position in the other.
        int[] tiles = {R.id.seaNaughtyWebsite, R.id.NationalPavilion, R.id.coupon, R.id.exchangeRate,
                R.id.websiteDiscounts, R.id.theme, R.id.evaluation, R.id.creditCard, R.id.checkSize};
        Class<?>[] screens = {MallActivity.class, NationalPavilionActivity.class, CouponListActivity.class,
                ExchangeRateActivity.class, WebsiteDiscountsActivity.class, ThemeActivity.class,
                EvaluationActivity.class, CreditCardActivity.class, CheckSizeActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            // started() checks the activity the main screen started for the tile just clicked.
            started(main, screens[i]);
        }
    }

    @Test
    public void websiteDiscountsPageRefreshAndOpenBehindTheGate() throws Exception {
        WebsiteDiscountsActivity screen = tile(R.id.websiteDiscounts, WebsiteDiscountsActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        JSONArray discounts = backend.server().list("discounts");
        String first = discounts.getJSONObject(0).getString("Title");
        backend.await(() -> rows(list, R.id.title).contains(first));
        // A page that fails to load is asked for again, not skipped.
        Runnable restore = backend.failing("ZheKouService.asmx/ZuiXinZheKouList");
        // Scrolling to the end asks for the next page, which fails with the toast; after
        // restore.run() a later scroll to the end must load that same page.
        scrollToEnd(list);
        awaitToast("网络断开，请稍后再试");
        restore.run();
        String last = discounts.getJSONObject(discounts.size() - 1).getString("Title");
        backend.await(() -> lastRows(list, R.id.title).contains(last));
        // The adapter count is every discount plus one, so no page was skipped or loaded twice.
        assertEquals(discounts.size() + 1, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        pull(screen.findViewById(R.id.swipeRefreshLayout));
        // A refresh drops the extra pages and returns to 11 adapter items.
        backend.await(() -> list.getAdapter().getItemCount() == 11);
        click(row(list, 0));
        // Logged out, a row opens the login screen; after loginAs the same row opens the detail
        // with that discount's ID as article_id.
        started(screen, FastLoginActivity.class);
        backend.loginAs("1");
        click(row(list, 0));
        assertEquals(discounts.getJSONObject(0).getString("ID"),
                started(screen, HomeDetailActivity.class).getStringExtra("article_id"));
    }

    @Test
    public void themesOpenTheirStrategy() {
        ThemeActivity screen = tile(R.id.theme, ThemeActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        backend.await(() -> rows(list, R.id.redeem).contains("黑五海淘攻略 黑五海淘攻略"));
        click(row(list, 0));
        // The first theme is expected to carry article id 11.
        assertEquals("11", started(screen, StrategyDetailActivity.class).getStringExtra("article_id"));
    }

    @Test
    public void sizeCategoriesBrandsAndTheBrandsSizes() {
        CheckSizeActivity screen = tile(R.id.checkSize, CheckSizeActivity.class);
        RecyclerView left = screen.findViewById(R.id.leftRecyclerView);
        RecyclerView right = screen.findViewById(R.id.rightRecyclerView);
        backend.await(() -> rows(right, R.id.searchName).equals(Arrays.asList("ZARA", "H&M", "优衣库")));
        assertEquals(Arrays.asList("女装", "鞋靴", "童装"), rows(left, R.id.searchName));

        // A category click reloads the right list: the first category has three brands, the second
        // has two, and a brand row opens its size table.
        click(row(left, 1));
        backend.await(() -> rows(right, R.id.searchName).equals(Arrays.asList("Nike", "Adidas")));
        SizeDetailActivity detail = open(screen, row(right, 0), SizeDetailActivity.class);
        backend.await(() -> text(detail, R.id.name).equals("Nike"));
        // The table text keeps the column spacing the backend sends.
        assertTrue(text(detail, R.id.contents).contains("38    24.0"));
    }

    @Test
    public void banksTheirCardsByPageAndACardsPage() {
        CreditCardActivity screen = tile(R.id.creditCard, CreditCardActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        backend.await(() -> rows(list, R.id.cardName).contains("招商银行经典白金卡"));
        Runnable restore = backend.failing("XinYongKaService.asmx/GetCardList");
        // As with discounts, a failed card page is asked for again, and once all pages are in, the
        // last row holds the end text.
        scrollToEnd(list);
        awaitToast("网络异常，请稍后再试");
        restore.run();
        backend.await(() -> lastRows(list, R.id.cardName).contains("招商银行车主卡"));
        assertEquals("没有更多了", lastRows(list, android.R.id.text1).get(0));

        list.scrollToPosition(0);
        // The bank chooser is a RecyclerView inside the first row of the card list. Clicking a
        // bank filters the cards to that bank, and a card's apply button opens its URL.
        RecyclerView banks = row(list, 0).findViewById(R.id.recyclerView);
        click(row(banks, 1));
        backend.await(() -> rows(list, R.id.cardName).equals(Arrays.asList("工商银行环球旅行卡", "工商银行宇宙星座卡", "工商银行白金卡")));
        click(row(list, 1).findViewById(R.id.apply));
        assertEquals("http://card.example/icbc/1", started(screen, CommonWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void reviewsPageRefreshSearchAndOpen() throws Exception {
        EvaluationActivity screen = tile(R.id.evaluation, EvaluationActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        backend.await(() -> rows(list, R.id.redeem).contains("雅诗兰黛小棕瓶测评"));
        backend.await(() -> lastRows(list, R.id.redeem).contains("Kindle阅读器测评"));
        list.scrollToPosition(0);
        pull(screen.findViewById(R.id.swipeRefreshLayout));
        // The refresh drops the appended pages, back to 11 items, before the keyword search runs.
        backend.await(() -> list.getAdapter().getItemCount() == 11);

        search(screen, "面霜");
        backend.await(() -> rows(list, R.id.redeem).equals(Arrays.asList("海蓝之谜面霜测评", "科颜氏高保湿面霜测评")));
        StrategyDetailActivity review = open(screen, row(list, 0), StrategyDetailActivity.class);
        // Opening a search result shows its title on the detail screen.
        backend.await(() -> "海蓝之谜面霜测评".equals(text(review, R.id.commodityName)));
    }

    @Test
    public void anAmountInCnyGivesSixAmounts() {
        ExchangeRateActivity screen = tile(R.id.exchangeRate, ExchangeRateActivity.class);
        backend.await(() -> text(screen, R.id.dollar).equals("13.80"));
        // Typed fast: the reply for "2" comes after the one for "250", and is not shown.
        CountDownLatch late = new CountDownLatch(1);
        // Rebuilds the client with an interceptor that holds the reply until the latch opens, but
        // only for a form body whose Number parameter is exactly 2. The regex matches Number=2
        // only as a whole parameter, so the request for 250 passes at once.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            okhttp3.Response reply = chain.proceed(chain.request());
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            try {
                if (body.readUtf8().matches("(.*&)?Number=2(&.*)?")) late.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return reply;
        }).build());
        type(screen, R.id.RMB, "2");
        type(screen, R.id.RMB, "250");
        // With the reply for 2 still held, the reply for 250 shows first.
        backend.await(() -> text(screen, R.id.dollar).equals("34.50"));
        // Releasing the held reply and then settle() makes it arrive last. The dollar must still
        // read 34.50, so the screen is expected to drop a reply for an amount no longer typed.
        late.countDown();
        settle();
        assertEquals("34.50", text(screen, R.id.dollar));
        // Amounts scale with the CNY typed. The dollar goes from 13.80 before typing to 34.50 for
        // 250, a rate of 0.138, so the first figure is for 100. Likewise yen goes from 2060.00 to
        // 5150.00, 20.6 per yuan.
        assertEquals(Arrays.asList("269.50", "32.00", "27.25", "52.75", "5150.00"), Arrays.asList(text(screen, R.id.hongKongDollar),
                text(screen, R.id.euro), text(screen, R.id.pound), text(screen, R.id.australianDollar), text(screen, R.id.yen)));
    }

    @Test
    public void couponsPageAndExchangeShowsTheCode() {
        CouponListActivity screen = tile(R.id.coupon, CouponListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        backend.await(() -> rows(list, R.id.title).contains("亚马逊海外购"));
        backend.await(() -> lastRows(list, R.id.title).contains("宝宝树"));
        // Once every page is loaded, the last row shows the end text.
        assertEquals("没有更多了", lastRows(list, android.R.id.text1).get(0));

        list.scrollToPosition(0);
        click(row(list, 0).findViewById(R.id.exchange));
        // The exchange answer arrives asynchronously, so the dialog is awaited before its message
        // is read for the coupon code.
        backend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("券码：QUAN0037", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
