/*
 * Tests the refusals, gates and edge branches behind the Home screens, each starting from a fresh
 * main screen through the HomeScreens steps. A test drives the UI, then waits with backend.await
 * until a screen shows a text, a toast appears or the server's stored records change. It asserts
 * on the activity started next, the latest toast and the collections the server keeps. Tests with
 * no backend.loginAs call run logged out, and several rules are checked only in that state.
 */
package com.beltalia.mall.cn.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.home.CommentDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.HaiTaoWebDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.HomeDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.MallActivity;
import com.beltalia.mall.cn.ui.activity.home.NationalPavilionActivity;
import com.beltalia.mall.cn.ui.activity.home.SearchActivity;
import com.beltalia.mall.cn.ui.activity.home.SearchDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.StrategyActivity;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.ui.fragment.home.Fr_Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules, branches and refusals the Home jobs rest on. */
public class HomeRulesTest extends HomeScreens {

    @Test
    public void loggedOutGetsOnlyBuiltInTabsAndGatesOpenLogin() {
        // No loginAs here, so every tap below meets the logged-out branch.
        HaiTaoMainActivity main = mainWithList();
        // Logged out, the pager holds just two pages; the logged-in channel test in HomeTest
        // expects four tab titles.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        // The channel setup, the search bar and a list row each open FastLoginActivity instead of
        // their own screen.
        click(main.findViewById(R.id.setUpTheChannel));
        started(main, FastLoginActivity.class);
        click(main.findViewById(R.id.searchLayout));
        started(main, FastLoginActivity.class);
        click(view(main, "玻尿酸保湿精华 30ml"));
        started(main, FastLoginActivity.class);
    }

    @Test
    public void shortListEndsAndEmptySearchSaysSo() {
        backend.loginAs("1");
        HaiTaoMainActivity main = mainWithList();
        // Selecting this tab makes its page load; its list is then read from the pager page at
        // position 1.
        click(view(main, "精选"));
        ViewPager pager = main.findViewById(R.id.view_pager);
        RecyclerView selected = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.recyclerView);
        // Scrolling to the last row asks for more until the end marker shows, so the short list
        // stops paging instead of failing.
        backend.await(() -> showsAtEnd(main, selected, "没有更多了"));

        SearchActivity search = open(main, main.findViewById(R.id.searchLayout), SearchActivity.class);
        // A word with no match still opens the results screen, which shows its empty-result text
        // rather than a blank list.
        search(search, "没有这种商品");
        SearchDetailActivity results = start(search, SearchDetailActivity.class);
        backend.await(() -> shows(results, "未搜索到相关信息"));
    }

    @Test
    public void oneSearchPerKeyPressFromEitherKeyboard() {
        backend.loginAs("1");
        HaiTaoMainActivity main = main();
        SearchActivity search = open(main, main.findViewById(R.id.searchLayout), SearchActivity.class);
        EditText words = search.findViewById(R.id.searchWords);
        // An IME search action on an empty box only toasts; nothing may start, as the null check
        // below proves.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        search(search, "奶粉");
        // One search starts exactly one results screen carrying the typed word; a second queued
        // start would make the following null check fail.
        assertEquals("奶粉", started(search, SearchDetailActivity.class).getStringExtra("mSearchWords"));
        assertNull(shadowOf(search).getNextStartedActivity());

        // A hardware Enter sends both a down and an up event; the single start checked afterwards
        // shows only one of them searches.
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        started(search, SearchDetailActivity.class);
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void pavilionRefreshKeepsTheChosenCountry() throws Exception {
        NationalPavilionActivity pavilion = shortcut(R.id.nationalPavilion, NationalPavilionActivity.class);
        backend.await(() -> shows(pavilion, "玻尿酸保湿精华 30ml"));
        // Country index 1 replaces the list with that country's rows, so the first country's row
        // is the marker of a lost choice.
        chooseCountry(pavilion, 1);
        backend.await(() -> shows(pavilion, "烟酰胺美白精华 30ml"));

        SwipeRefreshLayout refresh = pavilion.findViewById(R.id.swipeRefreshLayout);
        pull(refresh);
        // The refresh must finish before the list is judged, or the old rows would still be
        // showing.
        backend.await(() -> !refresh.isRefreshing());
        assertTrue(shows(pavilion, "烟酰胺美白精华 30ml"));
        // After the refresh the first country's row stays absent, so the reload kept country index
        // 1 rather than falling back to the default country.
        assertFalse(shows(pavilion, "玻尿酸保湿精华 30ml"));
    }

    @Test
    public void commentNeedsTextAndTheBackendRefusesLoggedOut() {
        // the pavilion opens a discount with no login gate
        NationalPavilionActivity pavilion = shortcut(R.id.nationalPavilion, NationalPavilionActivity.class);
        backend.await(() -> shows(pavilion, "玻尿酸保湿精华 30ml"));
        HomeDetailActivity detail = open(pavilion, view(pavilion, "玻尿酸保湿精华 30ml"), HomeDetailActivity.class);
        // The detail's comment count reads 0 once loaded, which also shows the detail finished its
        // request.
        backend.await(() -> "0".equals(text(detail, R.id.commentText)));
        CommentDetailActivity comments = open(detail, detail.findViewById(R.id.commentLayout), CommentDetailActivity.class);

        click(comments.findViewById(R.id.menu_text));
        // An empty comment is stopped in the app with a toast before any request.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        type(comments, R.id.commentEdit, "不错");
        click(comments.findViewById(R.id.menu_text));
        // With text, the request goes out and the server refuses it because no user is logged in;
        // the app shows the server's refusal toast.
        backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The server still holds its 11 seeded comments, so the refused post stored nothing;
        // HomeTest's logged-in post raises this to 12.
        assertEquals(11, backend.server().list("comments").size());
    }

    @Test
    public void lastDiscountOfItsClassHasNoNext() {
        backend.loginAs("1");
        HaiTaoMainActivity main = main();
        SearchActivity search = open(main, main.findViewById(R.id.searchLayout), SearchActivity.class);
        search(search, "玫瑰");
        SearchDetailActivity results = start(search, SearchDetailActivity.class);
        backend.await(() -> shows(results, "玫瑰精油精华 15ml"));
        HomeDetailActivity detail = open(results, view(results, "玫瑰精油精华 15ml"), HomeDetailActivity.class);
        // The previous-article bar is filled, naming the neighbour and its price.
        backend.await(() -> "上一篇 水杨酸净痘精华 20ml ¥169".equals(text(detail, R.id.lastArticle)));
        // Being last of its class, the detail keeps the next-article bar hidden.
        assertFalse(detail.findViewById(R.id.nextArticleLayout).isShown());
    }

    @Test
    public void mallWithoutLinkRefusesTheDirectLink() {
        MallActivity malls = shortcut(R.id.shoppingMall, MallActivity.class);
        backend.await(() -> showsAtEnd(malls, list(malls), "加拿大户外"));
        HaiTaoWebDetailActivity mall = open(malls, view(malls, "加拿大户外"), HaiTaoWebDetailActivity.class);
        // The address shows, so the detail itself loaded.
        backend.await(() -> "www.mall12.example".equals(text(mall, R.id.webAddress)));
        click(mall.findViewById(R.id.clickDirect));
        // The direct link is refused with a toast, and the null check proves no web screen
        // started.
        assertEquals("直达链接出现错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mall).getNextStartedActivity());
    }

    @Test
    public void homeViewMadeAgainKeepsItsTabs() {
        HaiTaoMainActivity main = main();
        FragmentManager fm = main.getSupportFragmentManager();
        // The Home fragment is looked up by its class name, the tag it is added under.
        Fragment home = fm.findFragmentByTag(Fr_Home.class.getName());
        // the view is made anew while the fragment lives on, as on a return from the back stack
        fm.beginTransaction().detach(home).commitNow();
        // commitNow runs detach and attach at once, so the rebuilt view exists before the wait;
        // the tabs must be made again for the tab text to show.
        fm.beginTransaction().attach(home).commitNow();
        backend.await(() -> shows(main, "精选"));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        backend.loginAs("1");
        HaiTaoMainActivity main = mainWithList();
        // The first page 2 request fails once; the next load-more asks page 2 again rather than
        // moving on to page 3, giving [2, 2].
        assertEquals(Arrays.asList(2, 2), pagesAskedAroundAFailure(list(main), "ZheKouService.asmx/ZuiXinZheKouList"));

        SearchActivity search = open(main, main.findViewById(R.id.searchLayout), SearchActivity.class);
        search(search, "精华");
        SearchDetailActivity results = start(search, SearchDetailActivity.class);
        backend.await(() -> shows(results, "玻尿酸保湿精华 30ml"));
        // Search results page the same way against their own endpoint.
        assertEquals(Arrays.asList(2, 2), pagesAskedAroundAFailure(list(results), "SearchService.asmx/GetZheKouSearchResultList"));
    }

    @Test
    public void strategyHubBearsGarbledHeadersAndAsksAFailedPageAgain() {
        // Both header sections of the hub get garbled replies, yet the article list below must
        // still load.
        backend.garbled("GongLueService.asmx/XinShouHaiTaoList");
        backend.garbled("GongLueService.asmx/GetMallList");
        StrategyActivity hub = shortcut(R.id.strategy, StrategyActivity.class);
        backend.await(() -> shows(hub, "海淘新手必读"));
        // The hub's article list retries its failed page 2, just as the Home list does.
        assertEquals(Arrays.asList(2, 2), pagesAskedAroundAFailure(list(hub), "GongLueService.asmx/GetGongLueList"));
    }
}
