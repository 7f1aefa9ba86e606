/*
 * Covers the refusals around the My tab: a guest is sent to quick login, an unknown user gets the
 * login prompt and an empty message list, gift paging stops after a short page, profile replies
 * without data or without JSON are ignored, and redeeming, address saving and phone change stop on
 * bad input. It builds on MyScreens' helpers and the backend controls loginAs, failingOnce and on.
 * After a refusal it checks that the screen or the backend's lists are unchanged.
 */
package com.beltalia.mall.cn.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.ui.activity.my.AddressListActivity;
import com.beltalia.mall.cn.ui.activity.my.EditAddressActivity;
import com.beltalia.mall.cn.ui.activity.my.GoodsDetailActivity;
import com.beltalia.mall.cn.ui.activity.my.IntegralExchangeActivity;
import com.beltalia.mall.cn.ui.activity.my.MessageActivity;
import com.beltalia.mall.cn.ui.activity.my.SettingActivity;
import com.beltalia.mall.cn.ui.activity.my.set.UpdateTelActivity;
import com.beltalia.mall.cn.ui.activity.my.set.UserCenterActivity;
import com.beltalia.mall.cn.ui.fragment.my.integral.Fr_Exchange;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import mallserver.Html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The rules the My jobs rest on: the login gate, the backend's refusals, paging's end, the redeem and input checks. */
public class MyRulesTest extends MyScreens {

    @Test
    public void gateAndRefusalOfAnUnknownUser() {
        // no login: the My tab opens the quick login and loads nothing
        HaiTaoMainActivity guest = mainOnTab(R.id.myLayout);
        // A guest on the My tab is sent straight to the quick-login screen, and the points stay at
        // "0".
        started(guest, FastLoginActivity.class);
        assertEquals("0", text(guest, R.id.score));

        // a user the backend does not know: the profile is refused, the messages list shows its empty view
        backend.loginAs("999");
        HaiTaoMainActivity tab = mainOnTab(R.id.myLayout);
        // Loading the profile is refused with the login prompt, so the points stay at "0".
        awaitToast("请先登录");
        assertEquals("0", text(tab, R.id.score));
        MessageActivity messages = open(tab, tab.findViewById(R.id.myListen), MessageActivity.class);
        // The wait is only for the errorMessage view to exist; the messages list shows that view
        // when it has nothing to display.
        backend.await(() -> messages.findViewById(R.id.errorMessage) != null);
    }

    @Test
    public void giftPagingEndsAfterAShortPage() {
        // page 2 fails once: it is asked again, not skipped
        backend.failingOnce("JiFenService.asmx/GetLiPinList");
        HaiTaoMainActivity tab = myTab();
        IntegralExchangeActivity exchange = open(tab, tab.findViewById(R.id.myOrder), IntegralExchangeActivity.class);
        RecyclerView gifts = page(exchange, Fr_Exchange.class).findViewById(R.id.recyclerView);
        backend.await(() -> !rows(gifts, R.id.name).isEmpty());
        // All 11 gifts appear only if the failed page was asked for again. The short last page
        // then ends the paging.
        backend.await(() -> allRows(gifts, R.id.name).size() == 11);
        // The only text1 view in the list is the footer, which reads no-more.
        assertEquals(Arrays.asList("没有更多了"), allRows(gifts, android.R.id.text1));
    }

    @Test
    public void profileReplyWithoutDataOrNotJsonChangesNothing() throws Exception {
        // asked counts the GetMyInfo calls. Call 1, from the My tab, gets a success with no data.
        // Call 2, from the profile screen, gets an HTML page instead of JSON.
        AtomicInteger asked = new AtomicInteger();
        backend.server().on("CenterService.asmx/GetMyInfo", p -> {
            // a success without data to the My tab, then a page that is not JSON to the profile screen
            return asked.incrementAndGet() == 1 ? null : new Html("<html>busy</html>");
        });
        HaiTaoMainActivity tab = myTab();
        UserCenterActivity center = open(tab, tab.findViewById(R.id.headerImg), UserCenterActivity.class);
        // The test waits until both screens have asked.
        backend.await(() -> asked.get() == 2);
        // The sleep and idle() give the second reply time to be handled on the main thread before
        // the name is checked.
        Thread.sleep(300);
        idle();
        // The profile still shows user 1's nickName as held by the backend; neither odd reply
        // blanked it.
        assertEquals(user("1").getString("nickName"), text(center, R.id.userName));
    }

    @Test
    public void redeemNeedsAnAddressAndEnoughPoints() {
        // Gift 7 costs more points than user 1 has. The first redeem is tried with no address
        // chosen.
        GoodsDetailActivity goods = giftDetail(7);
        backend.await(() -> "蓝牙耳机".equals(text(goods, R.id.name)));
        click(goods.findViewById(R.id.redeem));
        // Redeeming without an address is refused before the points are checked.
        awaitToast("请选择收货地址");

        click(goods.findViewById(R.id.address));
        // The address list is opened for a result. Tapping its only row and running pendingResult
        // sends the choice back to the detail screen.
        AddressListActivity addresses = forResult(goods, AddressListActivity.class);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        backend.await(() -> rows(list, R.id.tv_name_item).size() == 1);
        click(row(list, 0));
        pendingResult.run();
        click(goods.findViewById(R.id.redeem));
        // With an address chosen, the refusal is now for too few points, and the screen stays
        // open.
        awaitToast("积分不足");
        assertFalse(goods.isFinishing());
        // The redeem table still holds only its one seeded record.
        assertEquals(1, backend.server().list("duihuan").size());
    }

    @Test
    public void addressNeedsNameTelAndDetail() {
        GoodsDetailActivity goods = giftDetail(0);
        click(goods.findViewById(R.id.address));
        AddressListActivity addresses = forResult(goods, AddressListActivity.class);
        EditAddressActivity add = open(addresses, addresses.findViewById(R.id.menu_text), EditAddressActivity.class);
        // Only the name is filled in; the phone number and address are left empty.
        type(add, R.id.name, "李四");
        click(add.findViewById(R.id.save));
        awaitToast("请填写完整的收货信息");
        assertFalse(add.isFinishing());
        // The address table keeps its single seeded entry.
        assertEquals(1, backend.server().list("addresses").size());
    }

    @Test
    public void phoneChangeChecksNumberAndCode() {
        SettingActivity settings = fromMyTab(R.id.mySet, SettingActivity.class);
        UpdateTelActivity tel = open(settings, settings.findViewById(R.id.updateTel), UpdateTelActivity.class);
        click(tel.findViewById(R.id.getCode));
        // An empty number is refused on the screen itself, so the toast is read with no wait.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // This number has only ten digits, so it is refused as malformed and no code is sent to
        // it.
        type(tel, R.id.account, "1380000000");
        click(tel.findViewById(R.id.getCode));
        assertEquals("手机号有误", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server().lastCode("1380000000"));

        type(tel, R.id.account, "13800000001");
        // The number is valid but 0000 is a code that was never sent, so the backend refuses it.
        type(tel, R.id.codeNum, "0000");
        click(tel.findViewById(R.id.Next));
        awaitToast("验证码错误");
        // Step two stays hidden after the wrong code.
        assertEquals(View.GONE, tel.findViewById(R.id.stepTwoLayout).getVisibility());
    }
}
