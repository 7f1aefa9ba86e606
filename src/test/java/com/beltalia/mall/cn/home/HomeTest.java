/*
 * Exercises the Home tab from end to end: channel tabs and their management, the discount list
 * with its header, discount and strategy details, collecting, liking, comments, search, the
 * country pavilion, malls and group buys. Each test reaches its screen through the HomeScreens
 * steps, waits with backend.await for the loaded text, then checks the activity started next and
 * its extras. Tests that change data also read the server's stored collections, such as collects,
 * likes, comments, searches and userChannels. Paged screens are scrolled to their last row until
 * the final row shows, and laterPageAskedAgainAfterFailures checks that a failed page 2 is asked
 * for again.
 */
package com.beltalia.mall.cn.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.home.AddLabelActivity;
import com.beltalia.mall.cn.ui.activity.home.CommentDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.GroupPurchaseActivity;
import com.beltalia.mall.cn.ui.activity.home.HaiTaoWebActivity;
import com.beltalia.mall.cn.ui.activity.home.HaiTaoWebDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.HomeDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.MallActivity;
import com.beltalia.mall.cn.ui.activity.home.NationalPavilionActivity;
import com.beltalia.mall.cn.ui.activity.home.PastPurchaseActivity;
import com.beltalia.mall.cn.ui.activity.home.SearchActivity;
import com.beltalia.mall.cn.ui.activity.home.SearchDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.StrategyActivity;
import com.beltalia.mall.cn.ui.activity.home.StrategyDetailActivity;
import com.beltalia.mall.cn.ui.activity.web.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Home jobs, each from the Home tab. */
public class HomeTest extends HomeScreens {

    @Test
    public void channelTabsAndPages() {
        // User "1" is logged in, so the channel tabs beyond the first two appear.
        backend.loginAs("1");
        HaiTaoMainActivity main = main();
        backend.await(() -> shows(main, "母婴用品"));
        assertTrue(texts(main).containsAll(Arrays.asList("最新", "精选", "美妆个护", "母婴用品")));

        ViewPager pager = main.findViewById(R.id.view_pager);
        click(view(main, "母婴用品"));
        // The fourth tab title sits at zero-based pager index 3.
        assertEquals(3, pager.getCurrentItem());
        backend.await(() -> shows(main, "婴儿奶粉 1段 900g"));
        // Moving the pager to index 1 in code must also load that page's list.
        pager.setCurrentItem(1, true);
        backend.await(() -> shows(main, "维C亮肤精华 15ml"));
    }

    @Test
    public void manageChannelsAndTheTabsFollow() {
        backend.loginAs("1");
        HaiTaoMainActivity main = main();
        AddLabelActivity labels = open(main, main.findViewById(R.id.setUpTheChannel), AddLabelActivity.class);
        backend.await(() -> shows(labels, "数码家电"));
        assertEquals("频道管理", text(labels, R.id.title));

        // Edit mode is entered and a channel is picked, so there is a pending change for back to
        // drop.
        click(labels.findViewById(R.id.label_edit));
        click(view(labels, "数码家电"));
        // back leaves edit mode first, dropping the change
        assertTrue(labels.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The consumed back key left the screen open, and the button is back to its non-edit
        // label.
        assertFalse(labels.isFinishing());
        assertEquals("编辑", text(labels, R.id.label_edit));

        click(labels.findViewById(R.id.label_edit));
        click(view(labels, "数码家电"));
        // The third tap ends editing and saves; the main screen then gains the tab.
        click(labels.findViewById(R.id.label_edit));
        backend.await(() -> shows(main, "数码家电"));
        // The four tabs seen before plus the added channel give 5 pages.
        assertEquals(5, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        // the edit reaches the stand-in, so a later start lists the same channels
        backend.await(() -> "1,2,3".equals(backend.server().find("userChannels", "UserID", "1").getString("channels")));
    }

    @Test
    public void discountListWithHeaderAndPaging() throws Exception {
        HaiTaoMainActivity main = mainWithList();
        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner's inner view has children only after its images are bound, and clicking
        // before then would find no view.
        backend.await(() -> shows(main, "黑五海淘开启，全场满减") && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertEquals("http://www.shop.example/activity/1", started(main, CommonWebViewActivity.class).getStringExtra("url"));

        // The two arrays pair by index, so a shortcut and its expected screen must stay at the
        // same position.
        int[] shortcuts = {R.id.nationalPavilion, R.id.shoppingMall, R.id.groupPurchase, R.id.strategy};
        Class<?>[] screens = {NationalPavilionActivity.class, MallActivity.class, GroupPurchaseActivity.class, StrategyActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            click(main.findViewById(shortcuts[i]));
            started(main, screens[i]);
        }

        RecyclerView list = list(main);
        backend.await(() -> showsAtEnd(main, list, "婴儿润肤乳 200ml"));
        // A second scroll to the end loads the last page, and the end marker appears with it.
        backend.await(() -> showsAtEnd(main, list, "益生菌粉 30袋") && shows(main, "没有更多了"));

        pull(main.findViewById(R.id.swipeRefreshLayout));
        // A refresh drops the later pages, bringing the adapter back to 12 items.
        backend.await(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void openDiscountWithNeighboursAndLinks() {
        backend.loginAs("1");
        HomeDetailActivity detail = discount("玻尿酸保湿精华 30ml");
        assertEquals("东瀛好物", text(detail, R.id.shoppingMall));
        assertEquals("2026-12-02 10:01", text(detail, R.id.releaseTime));
        backend.await(() -> shows(detail, "下一篇 烟酰胺美白精华 30ml ¥79") && shows(detail, "维C亮肤精华 15ml ¥89"));
        // The first discount has no previous one, so its previous-article bar stays hidden.
        assertFalse(detail.findViewById(R.id.lastArticleLayout).isShown());

        click(detail.findViewById(R.id.linkURL));
        assertEquals("http://www.shop.example/buy/1", started(detail, CommonWebViewActivity.class).getStringExtra("url"));
        click(detail.findViewById(R.id.nextArticleLayout));
        // The next bar opens article 2 and finishes the current detail, so back skips it.
        assertEquals("2", started(detail, HomeDetailActivity.class).getStringExtra("article_id"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void collectAndUncollectDiscount() {
        backend.loginAs("1");
        HomeDetailActivity detail = discount("玻尿酸保湿精华 30ml");
        click(detail.findViewById(R.id.collectLayout));
        backend.await(() -> "1".equals(text(detail, R.id.collectText)));
        JSONObject record = backend.server().list("collects").getJSONObject(0);
        // The record stores user 1, article 1 and channel 5, the discount's channel.
        assertEquals(Arrays.asList("1", "1", "5"), Arrays.asList(record.getString("UserID"),
                record.getString("ArticleID"), record.getString("ChannelID")));

        click(detail.findViewById(R.id.collectLayout));
        backend.await(() -> "0".equals(text(detail, R.id.collectText)));
        // A second tap removes the record instead of adding another.
        assertTrue(backend.server().list("collects").isEmpty());
    }

    @Test
    public void likeAndUnlikeStrategy() {
        backend.loginAs("1");
        StrategyActivity hub = shortcut(R.id.strategy, StrategyActivity.class);
        backend.await(() -> shows(hub, "海淘新手必读"));
        StrategyDetailActivity detail = open(hub, view(hub, "海淘新手必读"), StrategyDetailActivity.class);
        backend.await(() -> "海淘新手必读".equals(text(detail, R.id.commodityName)));
        click(detail.findViewById(R.id.goodLayout));
        backend.await(() -> "1".equals(text(detail, R.id.goodText)));
        JSONObject record = backend.server().list("likes").getJSONObject(0);
        // Strategy likes are stored under channel 4, unlike discounts under channel 5.
        assertEquals(Arrays.asList("1", "1", "4"), Arrays.asList(record.getString("UserID"),
                record.getString("ArticleID"), record.getString("ChannelID")));

        click(detail.findViewById(R.id.goodLayout));
        backend.await(() -> "0".equals(text(detail, R.id.goodText)));
        assertTrue(backend.server().list("likes").isEmpty());
    }

    @Test
    public void readCommentsPagedAndPostOne() {
        backend.loginAs("1");
        HomeDetailActivity detail = discount("烟酰胺美白精华 30ml");
        // The count on the detail matches the 11 seeded comments.
        assertEquals("11", text(detail, R.id.commentText));
        CommentDetailActivity comments = open(detail, detail.findViewById(R.id.commentLayout), CommentDetailActivity.class);
        // The 11th comment shows first and the 1st only at the end, so the list runs newest first
        // and pages toward older ones.
        backend.await(() -> shows(comments, "第11条评论"));
        backend.await(() -> showsAtEnd(comments, list(comments), "第1条评论"));

        // Back at the top, the posted comment lands where it can be seen.
        list(comments).scrollToPosition(0);
        type(comments, R.id.commentEdit, "好价，已入手");
        click(comments.findViewById(R.id.menu_text));
        // the box is emptied once the reply is in; until then it shows the words itself
        backend.await(() -> text(comments, R.id.commentEdit).isEmpty() && shows(comments, "好价，已入手"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The new row carries the logged-in user's name.
        assertTrue(shows(comments, "测试用户"));
        // 11 seeded plus the posted one give 12 stored comments.
        assertEquals(12, backend.server().list("comments").size());
    }

    @Test
    public void searchHotHistoryAndPagedResults() {
        backend.loginAs("1");
        HaiTaoMainActivity main = main();
        SearchActivity search = open(main, main.findViewById(R.id.searchLayout), SearchActivity.class);
        // Both word lists load before either is tapped.
        backend.await(() -> shows(search, "纸尿裤") && shows(search, "面霜"));
        click(view(search, "纸尿裤"));
        // Tapping a listed word searches it directly, passed as the mSearchWords extra.
        assertEquals("纸尿裤", started(search, SearchDetailActivity.class).getStringExtra("mSearchWords"));
        click(view(search, "面霜"));
        assertEquals("面霜", started(search, SearchDetailActivity.class).getStringExtra("mSearchWords"));

        search(search, "精华");
        SearchDetailActivity results = start(search, SearchDetailActivity.class);
        assertEquals("\"精华\"相关", text(results, R.id.title));
        backend.await(() -> shows(results, "玻尿酸保湿精华 30ml"));
        backend.await(() -> showsAtEnd(results, list(results), "玫瑰精油精华 15ml"));
        // The typed search is stored on the server; the tapped ones are checked only through their
        // extras.
        assertEquals("精华", backend.server().list("searches").getJSONObject(0).getString("Title"));
    }

    @Test
    public void countryPavilionPagesTheChosenCountry() {
        NationalPavilionActivity pavilion = shortcut(R.id.nationalPavilion, NationalPavilionActivity.class);
        backend.await(() -> shows(pavilion, "玻尿酸保湿精华 30ml"));
        chooseCountry(pavilion, 1);
        backend.await(() -> shows(pavilion, "烟酰胺美白精华 30ml"));
        backend.await(() -> showsAtEnd(pavilion, list(pavilion), "益生菌粉 30袋"));
        // Paging keeps to the chosen country, so another country's row never enters.
        assertFalse(shows(pavilion, "复合维生素 100片"));
    }

    @Test
    public void pavilionFailuresAreToldAndTheFailedPageComesAgain() throws Exception {
        HaiTaoMainActivity main = mainWithList();
        // The pavilion is opened by hand to keep the main screen for the reopenings below.
        NationalPavilionActivity pavilion = open(main, main.findViewById(R.id.nationalPavilion), NationalPavilionActivity.class);
        backend.await(() -> shows(pavilion, "玻尿酸保湿精华 30ml"));
        chooseCountry(pavilion, 1);
        backend.await(() -> shows(pavilion, "烟酰胺美白精华 30ml"));
        laterPageAskedAgainAfterFailures(pavilion, "CountryService.asmx/GetCountryZheKouList", "益生菌粉 30袋");

        // Toasts are cleared so awaitToast can only match a toast from the next opening.
        ShadowToast.reset();
        Runnable restore = backend.failing("CountryService.asmx/GetAllCountryList");
        open(main, main.findViewById(R.id.nationalPavilion), NationalPavilionActivity.class);
        awaitToast("网络断开，请稍后再试");
        // The failure is undone before the garbled case, so the second opening fails only because
        // of the garbled reply.
        restore.run();
        ShadowToast.reset();
        backend.garbled("CountryService.asmx/GetAllCountryList");
        open(main, main.findViewById(R.id.nationalPavilion), NationalPavilionActivity.class);
        // A garbled reply is told with the same toast as a network failure.
        awaitToast("网络断开，请稍后再试");
    }

    @Test
    public void mallGridDetailAndDirectLink() {
        MallActivity malls = shortcut(R.id.shoppingMall, MallActivity.class);
        backend.await(() -> shows(malls, "环球优选"));
        backend.await(() -> showsAtEnd(malls, list(malls), "加拿大户外"));

        // Scrolling back to the top makes the first cell a live view that can be clicked.
        list(malls).scrollToPosition(0);
        HaiTaoWebDetailActivity mall = open(malls, view(malls, "环球优选"), HaiTaoWebDetailActivity.class);
        backend.await(() -> shows(mall, "海淘新手必读"));
        assertEquals("www.mall1.example", text(mall, R.id.webAddress));
        assertEquals("环球优选海淘攻略", text(mall, R.id.strategyName));
        assertTrue(shows(mall, "如何避开关税"));
        click(mall.findViewById(R.id.clickDirect));
        assertEquals("http://www.mall1.example", started(mall, CommonWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void mallGridAsksAFailedPageAgain() throws Exception {
        MallActivity malls = shortcut(R.id.shoppingMall, MallActivity.class);
        // The mall grid retries page 2 after both kinds of failure.
        laterPageAskedAgainAfterFailures(malls, "MallService.asmx/GetAllMallList", "加拿大户外");
    }

    @Test
    public void groupBuysAndPastOnesPaged() {
        GroupPurchaseActivity group = shortcut(R.id.groupPurchase, GroupPurchaseActivity.class);
        backend.await(() -> shows(group, "保湿面霜两瓶装"));
        assertTrue(texts(group).containsAll(Arrays.asList("¥199", "¥299", "包邮", "3人拼团")));

        // Past group buys open from the title bar's menu text.
        PastPurchaseActivity past = open(group, group.findViewById(R.id.menu_text), PastPurchaseActivity.class);
        backend.await(() -> shows(past, "往期拼团商品1") && shows(past, "已成团"));
        // Paging reaches the 11th past item, beyond the first page.
        backend.await(() -> showsAtEnd(past, list(past), "往期拼团商品11"));
    }

    @Test
    public void pastGroupBuysAskAFailedPageAgain() throws Exception {
        GroupPurchaseActivity group = shortcut(R.id.groupPurchase, GroupPurchaseActivity.class);
        PastPurchaseActivity past = open(group, group.findViewById(R.id.menu_text), PastPurchaseActivity.class);
        backend.await(() -> shows(past, "往期拼团商品1"));
        laterPageAskedAgainAfterFailures(past, "TuanGouService.asmx/WangQiTuanGouList", "往期拼团商品11");
    }

    @Test
    public void strategyHubAndDetailWithMore() {
        StrategyActivity hub = shortcut(R.id.strategy, StrategyActivity.class);
        backend.await(() -> shows(hub, "海淘入门") && shows(hub, "环球优选") && shows(hub, "海淘新手必读"));
        click(view(hub, "海淘入门"));
        // A header link opens its URL in the web screen.
        assertEquals("http://www.shop.example/guide/1", started(hub, CommonWebViewActivity.class).getStringExtra("url"));
        click(view(hub, "更多"));
        // The "更多" link leads to the full mall grid.
        started(hub, MallActivity.class);
        backend.await(() -> showsAtEnd(hub, list(hub), "德国家居好物"));

        list(hub).scrollToPosition(0);
        StrategyDetailActivity detail = open(hub, view(hub, "海淘新手必读"), StrategyDetailActivity.class);
        backend.await(() -> shows(detail, "直邮与转运的区别 直邮与转运的区别"));
        assertEquals("海淘新手必读", text(detail, R.id.commodityName));
        click(view(detail, "直邮与转运的区别 直邮与转运的区别"));
        // A related article opens article 2 and finishes this detail.
        assertEquals("2", started(detail, StrategyDetailActivity.class).getStringExtra("article_id"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void mallArticlesPaged() {
        HaiTaoWebActivity web = firstMallOfTheHub();
        backend.await(() -> shows(web, "海淘新手必读") && shows(web, "www.mall1.example"));
        backend.await(() -> showsAtEnd(web, list(web), "黑五折扣预告"));
        // The mall's list lacks this row, so only this mall's articles are paged.
        assertFalse(shows(web, "日本药妆推荐"));

        list(web).scrollToPosition(0);
        click(view(web, "海淘新手必读"));
        assertEquals("1", started(web, StrategyDetailActivity.class).getStringExtra("article_id"));
    }

    @Test
    public void mallArticlesAskAFailedPageAgain() throws Exception {
        HaiTaoWebActivity web = firstMallOfTheHub();
        backend.await(() -> shows(web, "海淘新手必读"));
        // The mall's articles come from the same endpoint as the hub list and retry page 2 after
        // both failures.
        laterPageAskedAgainAfterFailures(web, "GongLueService.asmx/GetGongLueList", "黑五折扣预告");
    }
}
