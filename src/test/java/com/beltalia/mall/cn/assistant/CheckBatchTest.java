/*
 * Tests the batch-code lookup on the Check batch tab. It covers choosing a brand in
 * ChooseBrandActivity, submitting a code, the result dialog, the query history and its refresh,
 * and the toasts when the brand or code is absent. openTab() must run first in each test, because
 * it fills the main, tab and history fields that the helpers read. query() types the code and
 * clicks search on the fragment's view. What the backend stored is checked in
 * backend.server().list("piHaoHistory").
 */
package com.beltalia.mall.cn.assistant;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.checkBatch.ChooseBrandActivity;
import com.beltalia.mall.cn.ui.activity.web.CommonWebViewActivity;
import com.beltalia.mall.cn.ui.fragment.checkBatch.Fr_CheckBatch;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The batch-code lookup on the Check batch tab, and its input checks and refusals. */
public class CheckBatchTest extends AssistantScreens {

    /**
     * Set by openTab() and read by chooseBrand() and query(); JUnit builds a new instance per
     * test, so nothing carries over between tests.
     */
    private HaiTaoMainActivity main;
    private View tab;
    private RecyclerView history;

    private void openTab() {
        main = mainOnTab(R.id.checkTheBatchNumberLayout);
        // The tab content is the Fr_CheckBatch fragment's view, found by its class-name tag, and
        // ids are looked up inside it rather than in the whole activity.
        tab = main.getSupportFragmentManager().findFragmentByTag(Fr_CheckBatch.class.getName()).getView();
        history = tab.findViewById(R.id.recyclerView);
        // layout() gives the history list child rows for rows() to read.
        layout(history);
    }

    private ChooseBrandActivity chooseBrand() {
        return open(main, tab.findViewById(R.id.brandLayout), ChooseBrandActivity.class);
    }

    private void query(String batch) {
        ((EditText) tab.findViewById(R.id.batchNumber)).setText(batch);
        click(tab.findViewById(R.id.searchLayout));
    }

    @Test
    public void chooseABrandQueryABatchAndSeeTheHistory() throws Exception {
        backend.loginAs("1");
        openTab();
        // The logged-in user starts with a single history row.
        backend.await(() -> rows(history, R.id.nameAndBatchNumber).equals(Collections.singletonList("兰蔻- 35X")));

        ChooseBrandActivity choose = chooseBrand();
        search(choose, "雅诗");
        RecyclerView brands = choose.findViewById(R.id.recyclerView);
        backend.await(() -> rows(brands, R.id.searchName).equals(Collections.singletonList("雅诗兰黛")));
        click(row(brands, 0));
        // Choosing a brand finishes the chooser and puts the brand name on the tab.
        assertTrue(choose.isFinishing());
        assertEquals("雅诗兰黛", ((TextView) tab.findViewById(R.id.brand)).getText().toString());

        query("A12");
        backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // A known batch shows an alert dialog with the production date, and the code is stored at
        // the head of the history.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("生产日期：2023-01-05"));
        assertEquals("A12", backend.server().list("piHaoHistory").getJSONObject(0).getString("PiHao"));
        pull(tab.findViewById(R.id.swipeRefreshLayout));
        // The list shows the new query first only after a pull-to-refresh.
        backend.await(() -> lastRows(history, R.id.nameAndBatchNumber).equals(Arrays.asList("雅诗兰黛- A12", "兰蔻- 35X")));

        history.scrollToPosition(0);
        layout(history);
        click(tab.findViewById(R.id.queryDescription));
        // The description link opens in the web screen with this fixed URL.
        assertEquals("https://api.mall-service.example/page.aspx?id=345",
                started(main, CommonWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void missingBrandOrBatchAndAnUnknownBatchAreRefused() {
        backend.loginAs("1");
        openTab();
        query("A12");
        // The brand is checked before the code: with no brand chosen, the toast asks for one.
        assertEquals("请选择品牌", ShadowToast.getTextOfLatestToast());

        ChooseBrandActivity choose = chooseBrand();
        search(choose, "SK");
        RecyclerView brands = choose.findViewById(R.id.recyclerView);
        backend.await(() -> brands.getChildCount() == 1);
        click(row(brands, 0));
        // A code of one space counts as empty and is refused.
        query(" ");
        assertEquals("请输入批号", ShadowToast.getTextOfLatestToast());

        query("A12");
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // An unknown batch shows no dialog, and the history keeps only the row it started with.
        assertEquals(1, backend.server().list("piHaoHistory").size());
    }

    @Test
    public void brandSearchRunsOncePerKeyAndShowsItsOwnResults() {
        openTab();
        ChooseBrandActivity choose = chooseBrand();
        EditText words = choose.findViewById(R.id.searchWords);
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Two key events for one Enter give exactly one toast, so the empty check runs on only one
        // of them.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("请输入品牌关键字", ShadowToast.getTextOfLatestToast());

        RecyclerView brands = choose.findViewById(R.id.recyclerView);
        search(choose, "兰");
        backend.await(() -> rows(brands, R.id.searchName).equals(Arrays.asList("雅诗兰黛", "兰蔻")));
        // Lower-case "sk" is expected to match SK-II, and the list shows only this search's
        // results, not the earlier ones.
        words.setText("sk");
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        backend.await(() -> rows(brands, R.id.searchName).equals(Collections.singletonList("SK-II")));
        search(choose, "没有的牌子");
        settle();
        // A keyword with no match leaves the adapter empty once every request has finished.
        assertEquals(0, brands.getAdapter().getItemCount());
    }
}
