package com.beltalia.mall.cn.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltalia.mall.cn.Backend;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.my.GoodsDetailActivity;
import com.beltalia.mall.cn.ui.activity.my.IntegralExchangeActivity;
import com.beltalia.mall.cn.ui.fragment.my.integral.Fr_Exchange;
import com.beltalia.mall.cn.util.Constants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the My tab's tests: the tab, clicks into its screens, lists, the stand-in's replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class MyScreens {

    @Rule
    public Backend backend = new Backend();

    ActivityController<HaiTaoMainActivity> main;
    /** The screen opened last, to pause and resume it. */
    ActivityController<? extends Activity> last;

    @Before
    public void noPendingRefresh() {
        Constants.refreshMyFragment = 0;
    }

    /** The main screen on the My tab, as user 1, once its points have arrived. */
    HaiTaoMainActivity myTab() {
        return myTab("1");
    }

    HaiTaoMainActivity myTab(String userId) {
        backend.loginAs(userId);
        main = Robolectric.buildActivity(HaiTaoMainActivity.class).setup().visible();
        click(main.get().findViewById(R.id.myLayout));
        String points = String.valueOf(points(userId));
        backend.await(() -> points.equals(text(main.get(), R.id.score)));
        return main.get();
    }

    /** Clicks a view of one screen and starts the screen it asks for. */
    <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        click(view);
        ActivityController<T> screenController = Robolectric.buildActivity(screen, started(from, screen)).setup().visible();
        last = screenController;
        return screenController.get();
    }

    /** A screen of the My tab, reached by clicking its row. */
    <T extends Activity> T fromMyTab(int rowId, Class<T> screen) {
        HaiTaoMainActivity tab = myTab();
        return open(tab, tab.findViewById(rowId), screen);
    }

    /** A screen started for a result, run; its result handed back to the starter. */
    <T extends Activity> T forResult(Activity from, Class<T> screen) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(screen, request.intent).setup().visible();
        last = c;
        pendingResult = () -> shadowOf(from).receiveResult(request.intent, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        return c.get();
    }

    Runnable pendingResult;

    /** The gift's detail, from the My tab through the exchange screen's gift list. */
    GoodsDetailActivity giftDetail(int position) {
        HaiTaoMainActivity tab = myTab();
        IntegralExchangeActivity exchange = open(tab, tab.findViewById(R.id.myOrder), IntegralExchangeActivity.class);
        RecyclerView gifts = page(exchange, Fr_Exchange.class).findViewById(R.id.recyclerView);
        backend.await(() -> !rows(gifts, R.id.name).isEmpty());
        // the list's first row is its header
        return open(exchange, row(gifts, position + 1), GoodsDetailActivity.class);
    }

    /** The view of a fragment of the screen. */
    View page(FragmentActivity screen, Class<?> fragment) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError(fragment + " not shown");
    }

    Intent started(Activity from, Class<?> screen) {
        backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    void click(View view) {
        view.performClick();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void awaitToast(String text) {
        backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lays the list out again, as a frame would. */
    void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Waits for a list to hold the given number of data rows. */
    void awaitRows(RecyclerView list, int rows, int textId) {
        backend.await(() -> rows(list, textId).size() == rows);
    }

    /** Scrolls to the last row, so that the load-more footer shows and asks for the next page. */
    void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        idle();
    }

    /** The texts of the given view in the rows on screen, top to bottom. */
    List<String> rows(RecyclerView list, int textId) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(textId);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The texts of the given view in all rows: the list laid out tall enough to show them (and its footer). */
    List<String> allRows(RecyclerView list, int textId) {
        int l = list.getLeft(), t = list.getTop(), r = list.getRight(), b = list.getBottom();
        list.layout(l, t, r, t + 100000);
        List<String> out = rows(list, textId);
        list.layout(l, t, r, b);
        idle();
        return out;
    }

    /** The row at an adapter position; in a swipe list, the row's own view inside the swipe frame. */
    View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        View content = item.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content);
        return content == null ? item : ((ViewGroup) content).getChildAt(0);
    }

    /** A page or reply of the stand-in, as the app would load it (whatever host the URL names). */
    String fetch(String url) {
        try (Scanner in = new Scanner(new URL(url.replaceFirst("^(https?://[^/]+)?/?", backend.server().baseUrl() + "/")).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    JSONObject reply(String pathAndQuery) {
        return JSON.parseObject(fetch(pathAndQuery));
    }

    int points(String userId) {
        return reply("JiFenService.asmx/GetMyJiFen?UserID=" + userId).getJSONObject("data").getIntValue("Point");
    }

    JSONObject user(String userId) {
        return backend.server().find("users", "userId", userId);
    }
}
