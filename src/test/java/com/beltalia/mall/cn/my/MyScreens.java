package com.beltalia.mall.cn.my;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.Screens;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.my.GoodsDetailActivity;
import com.beltalia.mall.cn.ui.activity.my.IntegralExchangeActivity;
import com.beltalia.mall.cn.ui.fragment.my.integral.Fr_Exchange;
import com.beltalia.mall.cn.util.Constants;

import org.junit.Before;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

/** Steps of the My tab's tests: the tab, clicks into its screens, whole lists, the stand-in's replies. */
public abstract class MyScreens extends Screens {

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
        HaiTaoMainActivity tab = mainOnTab(R.id.myLayout);
        String points = String.valueOf(points(userId));
        backend.await(() -> points.equals(text(tab, R.id.score)));
        return tab;
    }

    /** A screen of the My tab, reached by clicking its row. */
    <T extends Activity> T fromMyTab(int rowId, Class<T> screen) {
        HaiTaoMainActivity tab = myTab();
        return open(tab, tab.findViewById(rowId), screen);
    }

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

    /** The texts of the given view in all rows: the list laid out tall enough to show them (and its footer). */
    List<String> allRows(RecyclerView list, int textId) {
        int l = list.getLeft(), t = list.getTop(), r = list.getRight(), b = list.getBottom();
        list.layout(l, t, r, t + 100000);
        List<String> out = rows(list, textId);
        list.layout(l, t, r, b);
        idle();
        return out;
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
