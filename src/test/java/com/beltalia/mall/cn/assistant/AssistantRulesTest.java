/*
 * Tests edge branches of three Assistant screens, each opened through tile(). It covers the
 * evaluation list's keyword search and its no-match state, a size category with no brands, and how
 * the exchange-rate converter reacts to an empty or unparseable amount. Waits poll the rendered
 * rows or texts through backend.await. settle() is used where every request must have finished
 * before the test asserts that nothing changed.
 */
package com.beltalia.mall.cn.assistant;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.activity.assistant.CheckSizeActivity;
import com.beltalia.mall.cn.ui.activity.assistant.EvaluationActivity;
import com.beltalia.mall.cn.ui.activity.assistant.ExchangeRateActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Branches of the Assistant screens: searches, empty lists, amounts the converter refuses. */
public class AssistantRulesTest extends AssistantScreens {

    @Test
    public void reviewSearchStartsFromPageOneAndNoMatchShowsTheEmptyView() {
        EvaluationActivity screen = tile(R.id.evaluation, EvaluationActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The whole list is paged to its last title first, so the search below has to restart
        // paging rather than append.
        backend.await(() -> lastRows(list, R.id.redeem).contains("Kindle阅读器测评"));

        list.scrollToPosition(0);
        EditText words = screen.findViewById(R.id.searchWords);
        words.setText("测评");
        click(screen.findViewById(R.id.search));
        // After the keyword search the adapter holds exactly 11 items, starting with the first
        // match.
        backend.await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("雅诗兰黛小棕瓶测评", rows(list, R.id.redeem).get(0));

        words.setText("没有的词");
        // Enter is sent as a down and an up event, so whichever event the screen listens for
        // fires.
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // A search with no match leaves a single row holding the errorMessage view.
        backend.await(() -> rows(list, R.id.errorMessage).equals(Collections.singletonList("暂无数据")));
    }

    @Test
    public void aSizeCategoryWithoutBrandsShowsTheEmptyView() {
        CheckSizeActivity screen = tile(R.id.checkSize, CheckSizeActivity.class);
        RecyclerView left = screen.findViewById(R.id.leftRecyclerView);
        RecyclerView right = screen.findViewById(R.id.rightRecyclerView);
        backend.await(() -> right.getAdapter().getItemCount() == 3);
        // The third category has no brands. The right list must end with no searchName rows and a
        // single child whose first child holds the empty text.
        click(row(left, 2));
        backend.await(() -> rows(right, R.id.searchName).isEmpty() && right.getChildCount() == 1);
        assertEquals("暂无品牌", ((TextView) ((ViewGroup) right.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void anEmptyAmountKeepsTheAmountsAndABadOneClearsThem() {
        ExchangeRateActivity screen = tile(R.id.exchangeRate, ExchangeRateActivity.class);
        // 2060.00 yen is the result the converter shows before anything is typed.
        backend.await(() -> text(screen, R.id.yen).equals("2060.00"));
        EditText rmb = screen.findViewById(R.id.RMB);
        rmb.setText("");
        // settle() waits out any request the empty text could have started, so the unchanged yen
        // value shows that none replaced it.
        settle();
        assertEquals("2060.00", text(screen, R.id.yen));
        rmb.setText(".");
        // A lone "." clears the results instead of keeping them: yen, dollar and euro all become
        // empty.
        backend.await(() -> text(screen, R.id.yen).isEmpty());
        assertEquals(Arrays.asList("", ""), Arrays.asList(text(screen, R.id.dollar), text(screen, R.id.euro)));
    }
}
