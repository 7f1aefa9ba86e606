/*
 * Runs each job of the My tab from the main screen as a logged-in user: points and the WeChat
 * header, the web pages, the profile with sex, avatar and interests, phone change, posts,
 * comments, collections, messages, the points record and tasks, redeeming gifts, addresses and
 * settings. Several tests make one list page fail once with failingOnce and then use
 * MyScreens.allRows to show the full count, so the failed page must have been asked for again.
 * failedPullStops and swipeDelete are the shared steps for a failing pull-to-refresh and a
 * swipe-menu delete. Results are checked on screen and in the backend's tables through user, find,
 * list, fetch and reply.
 */
package com.beltalia.mall.cn.my;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.growgrass.PostDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.HomeDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.StrategyDetailActivity;
import com.beltalia.mall.cn.ui.activity.my.AddressListActivity;
import com.beltalia.mall.cn.ui.activity.my.CollectActivity;
import com.beltalia.mall.cn.ui.activity.my.EditAddressActivity;
import com.beltalia.mall.cn.ui.activity.my.GoodsDetailActivity;
import com.beltalia.mall.cn.ui.activity.my.IntegralExchangeActivity;
import com.beltalia.mall.cn.ui.activity.my.IntegralRecordActivity;
import com.beltalia.mall.cn.ui.activity.my.IntegralTaskActivity;
import com.beltalia.mall.cn.ui.activity.my.MessagDetailActivity;
import com.beltalia.mall.cn.ui.activity.my.MessageActivity;
import com.beltalia.mall.cn.ui.activity.my.MyCommentsActivity;
import com.beltalia.mall.cn.ui.activity.my.MyPublishActivity;
import com.beltalia.mall.cn.ui.activity.my.SettingActivity;
import com.beltalia.mall.cn.ui.activity.my.set.InterestedActivity;
import com.beltalia.mall.cn.ui.activity.my.set.UpdateTelActivity;
import com.beltalia.mall.cn.ui.activity.my.set.UserCenterActivity;
import com.beltalia.mall.cn.ui.activity.web.CommonWebViewActivity;
import com.beltalia.mall.cn.ui.activity.web.WebViewNoTitleActivity;
import com.beltalia.mall.cn.ui.fragment.my.integral.Fr_Exchange_Record;
import com.beltalia.mall.cn.util.Constants;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab's jobs, each from the tab. */
public class MyTest extends MyScreens {

    @Test
    public void myTabShowsPointsAndWechat() {
        // The gate's login screen is passed by SMS code for user 1's number.
        HaiTaoMainActivity tab = loginAtTheGate(login -> {
            type(login, R.id.account, "13800000001");
            click(login.findViewById(R.id.getCode));
            awaitToast("发送成功，请注意查收");
            type(login, R.id.codeNum, backend.server().lastCode("13800000001"));
            click(login.findViewById(R.id.login));
        });
        // The WeChat name arrives after the tab opens, so the test waits for the text before
        // comparing it.
        backend.await(() -> !text(tab, R.id.wechat_name).isEmpty());
        assertEquals("海淘商城服务号", text(tab, R.id.wechat_name));
        // The expected score is whatever GetMyJiFen reports for user 1, read through
        // MyScreens.points.
        backend.await(() -> String.valueOf(points("1")).equals(text(tab, R.id.score)));
    }

    @Test
    public void copyWechatAccountAndOpenWechat() {
        HaiTaoMainActivity tab = myTab();
        backend.await(() -> !text(tab, R.id.wechat_name).isEmpty());
        // Following the WeChat account copies its id to the clipboard and shows a popup.
        click(tab.findViewById(R.id.follow_wechat));
        ClipboardManager clipboard = (ClipboardManager) tab.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("haitao_mall", clipboard.getText().toString());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's button closes it and starts WeChat's launcher activity.
        click(popup.getContentView().findViewById(R.id.btn_pick_photo));
        assertFalse(popup.isShowing());
        assertEquals("com.tencent.mm.ui.LauncherUI", shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPagesOfTheMyTab() {
        HaiTaoMainActivity tab = myTab();
        click(tab.findViewById(R.id.online_service));
        // The customer-service row opens the common web screen, with its title and URL passed as
        // extras.
        Intent service = started(tab, CommonWebViewActivity.class);
        assertEquals("在线客服", service.getStringExtra("title"));
        assertTrue(service.getStringExtra("url").startsWith("https://www.sobot.com/chat/h5/index.html"));

        click(tab.findViewById(R.id.gift_invite));
        Intent invite = started(tab, CommonWebViewActivity.class);
        assertEquals("邀请排行榜", invite.getStringExtra("title"));
        // fetch sends any host to the backend, so the invite page is read from there and shows
        // user 1's invitation code.
        assertTrue(fetch(invite.getStringExtra("url")).contains("我的邀请码：1"));

        // Points are read before signing in to measure the reward.
        int before = points("1");
        WebViewNoTitleActivity sign = open(tab, tab.findViewById(R.id.sign), WebViewNoTitleActivity.class);
        String url = shadowOf((WebView) sign.findViewById(R.id.WebView)).getLastLoadedUrl();
        // The sign-in page is loaded straight into the screen's WebView with UserID=1 added to the
        // query.
        assertEquals("https://api.shop.example/sign.aspx?UserID=1", url);
        // Fetching the sign-in page performs the sign-in: the reply reports success and user 1
        // gains 10 points.
        assertTrue(fetch(url).contains("签到成功"));
        assertEquals(before + 10, points("1"));
        click(tab.findViewById(R.id.myCourses));
        // The courses row opens a page that now reports today's sign-in as already done.
        assertTrue(fetch(started(tab, WebViewNoTitleActivity.class).getStringExtra("url")).contains("今日已签到"));
    }

    @Test
    public void userCentreShowsProfileAndSexChoiceIsSaved() throws Exception {
        // User 2 has no avatar and is shown as a woman.
        HaiTaoMainActivity tab = myTab("2");
        UserCenterActivity center = open(tab, tab.findViewById(R.id.headerImg), UserCenterActivity.class);
        // user 2 has no avatar: the profile shows all the same
        backend.await(() -> "13800000002".equals(text(center, R.id.userAccount)));
        assertEquals("用户0002", text(center, R.id.userName));
        assertTrue(((RadioButton) center.findViewById(R.id.woman)).isChecked());
        // Tapping man saves sex 1 for user 2.
        click(center.findViewById(R.id.man));
        awaitToast("资料修改成功");
        assertEquals(1, user("2").getIntValue("sex"));
        // The sleep and idle() give a second save time to show its toast, if loading the profile
        // had triggered one; the count then rules it out.
        Thread.sleep(300);
        idle();
        // only the user's choice was sent, not the sex the profile showed
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void avatarFromTheAlbumIsCroppedCompressedAndUploaded() throws Exception {
        // A 64x64 PNG in the public Pictures folder gives the album something to pick.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File photo = new File(pictures, "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HaiTaoMainActivity tab = myTab();
        UserCenterActivity center = open(tab, tab.findViewById(R.id.headerImg), UserCenterActivity.class);
        click(center.findViewById(R.id.headerImg));
        // Item 1 of the photo dialog opens the album screen for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        EasyPhotosActivity album = forResult(center, EasyPhotosActivity.class);
        // This taps the first view inside the album's root layout; pendingResult then hands the
        // pick back to the profile screen.
        click(((ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0));
        pendingResult.run();

        // uCrop crops with its native library, which does not run under Robolectric: the crop's result is
        // the picture written to the output uCrop was given
        ShadowActivity.IntentForResult crop = shadowOf(center).getNextStartedActivityForResult();
        // The picked photo goes on to UCropActivity for cropping.
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Copying the photo to the crop's output path makes the cropped file, then RESULT_OK is
        // delivered as the crop's answer.
        java.nio.file.Files.copy(photo.toPath(), new File(output.getPath()).toPath());
        shadowOf(center).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // The upload is done once refreshMyFragment becomes 1; MyScreens' @Before resets it to 0
        // for every test.
        backend.await(() -> Constants.refreshMyFragment == 1);
        // The backend stores the avatar under a path starting /img/avatar1_, and the full URL is
        // the server base plus that path.
        assertTrue(user("1").getString("pic").startsWith("/img/avatar1_"));
        String pic = backend.server().baseUrl() + user("1").getString("pic");
        // back on the My tab, the profile is read again
        main.pause().resume();
        // The My tab must save the full avatar URL in the headerImg preference and set the flag
        // back to 0.
        backend.await(() -> pic.equals(SharePrefUtil.getString(tab, "headerImg", "")) && Constants.refreshMyFragment == 0);
    }

    @Test
    public void interestsSelectedAndSubmitted() {
        UserCenterActivity center = fromMyTab(R.id.headerImg, UserCenterActivity.class);
        InterestedActivity interests = open(center, center.findViewById(R.id.interestLayout), InterestedActivity.class);
        RecyclerView list = interests.findViewById(R.id.ultimate_recycler_view);
        // The interest list has six entries.
        backend.await(() -> rows(list, R.id.tv_detail).size() == 6);
        // Rows 0 and 2 are chosen; the chosen row shows its tick.
        click(row(list, 0));
        click(row(list, 2));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.img_choose).getVisibility());
        click(interests.findViewById(R.id.interest_submit));
        awaitToast("提交成功");
        // The two choices are saved as "1,3", and the screen closes after submitting.
        assertEquals("1,3", user("1").getString("xingQu"));
        assertTrue(interests.isFinishing());
    }

    @Test
    public void changePhoneInTwoSteps() {
        SettingActivity settings = fromMyTab(R.id.mySet, SettingActivity.class);
        UpdateTelActivity tel = open(settings, settings.findViewById(R.id.updateTel), UpdateTelActivity.class);
        type(tel, R.id.account, "13800000001");
        click(tel.findViewById(R.id.getCode));
        // Step one: a code is sent to the current number and typed back.
        backend.await(() -> backend.server().lastCode("13800000001") != null);
        type(tel, R.id.codeNum, backend.server().lastCode("13800000001"));
        click(tel.findViewById(R.id.Next));
        backend.await(() -> tel.findViewById(R.id.stepTwoLayout).getVisibility() == View.VISIBLE);

        // Step two: a second code goes to the new number, and confirming it rebinds user 1.
        type(tel, R.id.newTel, "13900000001");
        click(tel.findViewById(R.id.getNewCode));
        backend.await(() -> backend.server().lastCode("13900000001") != null);
        type(tel, R.id.newCode, backend.server().lastCode("13900000001"));
        click(tel.findViewById(R.id.conform2));
        awaitToast("绑定成功");
        assertTrue(tel.isFinishing());
        // User 1's userNo in the backend is now the new number.
        assertEquals("13900000001", user("1").getString("userNo"));
    }

    @Test
    public void myPostsOpenThePost() {
        MyPublishActivity posts = fromMyTab(R.id.iReleasedIt, MyPublishActivity.class);
        RecyclerView list = posts.findViewById(R.id.recyclerView);
        // User 1 has two posts, listed by their content text.
        backend.await(() -> rows(list, R.id.content).size() == 2);
        assertEquals(Arrays.asList("春季通勤穿搭", "小个子显高搭配"), rows(list, R.id.content));
        // The first post's date is split into a day and a month/year field.
        assertEquals("28", ((android.widget.TextView) row(list, 0).findViewById(R.id.day)).getText().toString());
        assertEquals("05/2024", ((android.widget.TextView) row(list, 0).findViewById(R.id.month)).getText().toString());
        click(row(list, 0));
        // Tapping a post opens its detail, passing the post id as FaTieID.
        assertEquals("101", started(posts, PostDetailActivity.class).getStringExtra("FaTieID"));
    }

    @Test
    public void myPostsPagedAFailedPageAskedAgain() {
        backend.failingOnce("FaTieService.asmx/MyFaTieList");
        // User 2 has 12 posts, more than one page, and page 2 of MyFaTieList fails once.
        HaiTaoMainActivity tab = myTab("2");
        MyPublishActivity posts = open(tab, tab.findViewById(R.id.iReleasedIt), MyPublishActivity.class);
        RecyclerView list = posts.findViewById(R.id.recyclerView);
        backend.await(() -> !rows(list, R.id.content).isEmpty());
        // All 12 posts appear only if the failed page was asked for again.
        backend.await(() -> allRows(list, R.id.content).size() == 12);
    }

    @Test
    public void myCommentsPagedOpenTheirItemAndSwipeToDelete() {
        // page 2 fails once: it is asked again, not skipped
        backend.failingOnce("PingLunService.asmx/MyPingLunList");
        MyCommentsActivity comments = fromMyTab(R.id.recordToSolveTheProblem, MyCommentsActivity.class);
        RecyclerView list = comments.findViewById(R.id.recycler_view);
        backend.await(() -> !rows(list, R.id.content).isEmpty());
        // User 1 has 11 comments across two pages.
        backend.await(() -> allRows(list, R.id.commentDetail).size() == 11);
        // The newest comment, the 11th, is first. Its row shows the title of discount 2, the
        // article it was made on.
        assertEquals(discount("2"), rows(list, R.id.content).get(0));
        assertEquals("第11条评论", rows(list, R.id.commentDetail).get(0));
        click(row(list, 0));
        // Tapping the row opens that article's detail with article_id 2.
        assertEquals("2", started(comments, HomeDetailActivity.class).getStringExtra("article_id"));

        swipeDelete(list, 0);
        awaitToast("删除成功");
        // After the swipe delete, the 10th comment is first and comment 11 has gone from the
        // backend.
        assertEquals("第10条评论", rows(list, R.id.commentDetail).get(0));
        assertEquals(null, backend.server().find("comments", "ID", "11"));
    }

    @Test
    public void myCollectionsOpenTheirItemAndSwipeToDelete() {
        // Three collections are added for user 1 as ArticleID and ChannelID pairs: discount 2,
        // strategy 1 and post 103.
        for (String[] c : new String[][]{{"2", "5"}, {"1", "4"}, {"103", "13"}}) {
            fetch("CollectService.asmx/CollectAddOrCancel?UserID=1&ArticleID=" + c[0] + "&ChannelID=" + c[1]);
        }
        CollectActivity collects = fromMyTab(R.id.watchTheHistory, CollectActivity.class);
        RecyclerView list = collects.findViewById(R.id.recycler_view);
        backend.await(() -> rows(list, R.id.title).size() == 3);
        String strategy = backend.server().find("strategies", "ID", "1").getString("Title");
        // The newest is listed first, so the order is the reverse of adding: post 103, strategy 1,
        // discount 2.
        assertEquals(Arrays.asList("一衣多穿技巧", strategy, discount("2")), rows(list, R.id.title));
        // Only the discount row shows a price.
        assertEquals("¥ 79", rows(list, R.id.money).get(2));
        // A strategy row opens the strategy detail, and the post row opens the post detail.
        click(row(list, 1));
        assertEquals("1", started(collects, StrategyDetailActivity.class).getStringExtra("article_id"));
        click(row(list, 0));
        assertEquals("103", started(collects, PostDetailActivity.class).getStringExtra("FaTieID"));

        swipeDelete(list, 0);
        awaitToast("删除成功");
        // Deleting the first row removes post 103, leaving two rows on screen and two collections
        // in the backend.
        assertEquals(Arrays.asList(strategy, discount("2")), rows(list, R.id.title));
        assertEquals(2, backend.server().list("collects").size());
    }

    @Test
    public void messagesPagedATypesDetailAndClearingIt() throws Exception {
        // page 2 fails once: it is asked again, not skipped; a failed refresh stops its spinner
        backend.failingOnce("CenterService.asmx/MessageList");
        MessageActivity messages = fromMyTab(R.id.myListen, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.ultimate_recycler_view);
        // Messages page in the same way, 11 in all once the failed page 2 is fetched again.
        backend.await(() -> !rows(list, R.id.tv_title).isEmpty());
        backend.await(() -> allRows(list, R.id.tv_title).size() == 11);
        failedPullStops(messages, "CenterService.asmx/MessageList");

        // Opening the first message shows its type's detail screen, titled with the system-message
        // heading.
        MessagDetailActivity detail = open(messages, row(list, 0), MessagDetailActivity.class);
        assertEquals("系统消息", text(detail, R.id.title));
        backend.await(() -> !text(detail, R.id.msg_content).isEmpty());
        assertTrue(text(detail, R.id.msg_content).contains("欢迎使用海淘商城，祝您购物愉快。（10）"));
        // Splitting on the greeting gives one more part than it has matches, so 4 means four
        // messages are shown in the detail.
        assertEquals(4, text(detail, R.id.msg_content).split("欢迎使用").length - 1);

        // The menu button clears this type's messages.
        click(detail.findViewById(R.id.menu_text));
        awaitToast("清空成功");
        assertEquals("", text(detail, R.id.msg_content));
        // Clearing removes user 1's type-1 messages but leaves user 2's one message.
        assertEquals(0, reply("CenterService.asmx/MessageDetails?UserID=1&MsgType=1").getJSONArray("data").size());
        assertEquals(1, reply("CenterService.asmx/MessageDetails?UserID=2&MsgType=1").getJSONArray("data").size());
    }

    @Test
    public void pointsRecordPaged() throws Exception {
        // page 2 fails once: it is asked again, not skipped; a failed refresh stops its spinner
        backend.failingOnce("JiFenService.asmx/GetPointLog");
        IntegralRecordActivity record = fromMyTab(R.id.myQuestion, IntegralRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.ultimate_recycler_view);
        // The whole log is fetched in one page of 100 to serve as the expected list.
        com.alibaba.fastjson.JSONArray log = reply("JiFenService.asmx/GetPointLog?UserID=1&PageSize=100").getJSONArray("data");
        backend.await(() -> !rows(list, R.id.tv_detail).isEmpty());
        // The first row shows the first log entry's text and month.
        assertEquals(log.getJSONObject(0).getString("Info"), rows(list, R.id.tv_detail).get(0));
        assertEquals(log.getJSONObject(0).getString("PointMonth"), rows(list, R.id.title).get(0));
        backend.await(() -> allRows(list, R.id.tv_score).size() == log.size());
        // The log includes a spend of 50 points, shown as -50.
        assertTrue(allRows(list, R.id.tv_score).contains("-50"));
        failedPullStops(record, "JiFenService.asmx/GetPointLog");
    }

    @Test
    public void pointTasksShowTheirStateAndOpenTheirTask() {
        HaiTaoMainActivity tab = myTab("2");
        IntegralRecordActivity record = open(tab, tab.findViewById(R.id.myQuestion), IntegralRecordActivity.class);
        IntegralTaskActivity tasks = open(record, record.findViewById(R.id.menu_text), IntegralTaskActivity.class);
        // For user 2 only the publish task starts out done.
        backend.await(() -> "已完成".equals(text(tasks, R.id.task_publish)));
        assertEquals(Arrays.asList("去完成", "去完成", "去完成", "去完成", "去完成"), Arrays.asList(text(tasks, R.id.task_head),
                text(tasks, R.id.task_read), text(tasks, R.id.task_duihuan), text(tasks, R.id.task_pingjia), text(tasks, R.id.task_share)));
        // A done task's row does not respond to clicks.
        assertFalse(tasks.findViewById(R.id.topLayout_task_publish).isClickable());
        click(tasks.findViewById(R.id.topLayout_task_head));
        // The avatar task opens the profile screen.
        started(tasks, UserCenterActivity.class);
        click(tasks.findViewById(R.id.topLayout_task_share));
        // The share task starts the main screen with id 1 in its intent.
        assertEquals(1, started(tasks, HaiTaoMainActivity.class).getIntExtra("id", 0));

        // a comment made elsewhere shows the comment task done when the screen comes back
        fetch("PingLunService.asmx/AddPingLun?UserID=2&ArticleID=1&ChannelID=5&Contents=good");
        // Pausing and resuming the task screen makes it read the task states again.
        last.pause().resume();
        backend.await(() -> "已完成".equals(text(tasks, R.id.task_pingjia)));
        assertFalse(tasks.findViewById(R.id.topLayout_task_pingjia).isClickable());

        // so does reading an article
        fetch("ZheKouService.asmx/GetZheKouDetails?UserID=2&ZheKouID=1");
        last.pause().resume();
        backend.await(() -> "已完成".equals(text(tasks, R.id.task_read)));
    }

    @Test
    public void redeemAGiftToAnAddressAndSeeTheRecord() {
        GoodsDetailActivity goods = giftDetail(0);
        // The main screen is kept so the updated points can be checked after the redeem.
        HaiTaoMainActivity tab = main.get();
        int before = points("1");
        backend.await(() -> "保温杯".equals(text(goods, R.id.name)));
        // Gift 0 costs 30 points.
        assertEquals("30积分", text(goods, R.id.needNum));

        click(goods.findViewById(R.id.address));
        AddressListActivity addresses = forResult(goods, AddressListActivity.class);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        backend.await(() -> rows(list, R.id.tv_name_item).size() == 1);
        click(row(list, 0));
        pendingResult.run();
        // The chosen address's name, 张三, replaces the address prompt.
        assertEquals("张三", text(goods, R.id.address));

        click(goods.findViewById(R.id.redeem));
        awaitToast("兑换成功");
        assertTrue(goods.isFinishing());
        // The redeem takes exactly 30 points and closes the detail screen.
        assertEquals(before - 30, points("1"));
        // The My tab shows the lower total only after it resumes and reads the points again.
        main.pause().resume();
        backend.await(() -> String.valueOf(before - 30).equals(text(tab, R.id.score)));
    }

    @Test
    public void exchangeRecordsPagedAFailedPageAskedAgain() {
        for (int i = 0; i < 10; i++) {
            // Ten copies of the first redeem record give 11 in all, more than one page.
            backend.server().list("duihuan").add(backend.server().list("duihuan").getJSONObject(0).clone());
        }
        backend.failingOnce("JiFenService.asmx/GetDuiHuanList");
        HaiTaoMainActivity tab = myTab();
        IntegralExchangeActivity exchange = open(tab, tab.findViewById(R.id.myOrder), IntegralExchangeActivity.class);
        ((ViewPager) exchange.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        RecyclerView records = page(exchange, Fr_Exchange_Record.class).findViewById(R.id.recyclerView);
        backend.await(() -> !rows(records, R.id.name).isEmpty());
        // A record row shows what was redeemed and its cost, with its date and time below.
        assertEquals("兑换帆布袋，消耗50积分", rows(records, R.id.name).get(0));
        assertEquals("2024-05-06 12:00", rows(records, R.id.needNum).get(0));
        // All 11 records appear once the failed page 2 has been asked for again.
        backend.await(() -> allRows(records, R.id.name).size() == 11);
    }

    @Test
    public void addressesAddedAndEdited() {
        GoodsDetailActivity goods = giftDetail(0);
        click(goods.findViewById(R.id.address));
        AddressListActivity addresses = forResult(goods, AddressListActivity.class);
        // The list screen's controller is saved before the edit screen opens, so it can be resumed
        // later.
        org.robolectric.android.controller.ActivityController<? extends Activity> listScreen = last;
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        backend.await(() -> rows(list, R.id.tv_name_item).size() == 1);

        EditAddressActivity add = open(addresses, addresses.findViewById(R.id.menu_text), EditAddressActivity.class);
        assertEquals("新增地址", text(add, R.id.title));
        type(add, R.id.name, "李四");
        type(add, R.id.tel, "13700000000");
        type(add, R.id.province, "浙江省");
        type(add, R.id.city, "杭州市");
        type(add, R.id.district, "西湖区");
        type(add, R.id.address, "文三路1号");
        click(add.findViewById(R.id.save));
        awaitToast("保存成功");
        assertTrue(add.isFinishing());
        // Resuming the list screen makes it read the addresses again.
        listScreen.pause().resume();
        backend.await(() -> rows(list, R.id.tv_name_item).size() == 2);
        // The new address is listed first, above the seeded one.
        assertEquals(Arrays.asList("李四", "张三"), rows(list, R.id.tv_name_item));

        // Row 1 is the seeded address 张三. Its edit area opens the edit screen filled with that
        // address's fields.
        EditAddressActivity edit = open(addresses, row(list, 1).findViewById(R.id.editTextLayout), EditAddressActivity.class);
        assertEquals("编辑收货地址", text(edit, R.id.title));
        assertEquals("浦东新区", text(edit, R.id.district));
        type(edit, R.id.address, "世纪大道200号");
        click(edit.findViewById(R.id.save));
        // The test waits for the edit screen to close instead of a toast.
        backend.await(edit::isFinishing);
        assertEquals("世纪大道200号", backend.server().find("addresses", "ID", "1").getString("Detail"));
        // The edit changed address ID 1 in place; the table still holds two entries.
        assertEquals(2, backend.server().list("addresses").size());
    }

    @Test
    public void settingsShowAboutUs() {
        SettingActivity settings = fromMyTab(R.id.mySet, SettingActivity.class);
        click(settings.findViewById(R.id.aboutUs));
        // The about-us text arrives after the click and must match the backend's data.
        backend.await(() -> !text(settings, R.id.aboutContent).isEmpty());
        assertEquals(backend.server().db().getString("aboutUs"), text(settings, R.id.aboutContent));
    }

    /** A pull on the screen's refresh spinner while the list endpoint fails: the spinner stops. */
    void failedPullStops(Activity screen, String path) throws Exception {
        // The restore runnable is called once the pull has been seen to stop, so later steps reach
        // the endpoint again.
        Runnable restore = backend.failing(path);
        android.support.v4.widget.SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefreshLayout);
        pull(swipe);
        // A failed refresh must still stop the spinner; the wait times out if it keeps spinning.
        backend.await(() -> !swipe.isRefreshing());
        restore.run();
    }

    String discount(String id) {
        // The title of a discount in the backend's data, used to check the rows that refer to it.
        return backend.server().find("discounts", "ID", id).getString("Title");
    }

    /** Swipes a row open (its menu scrolled out, as a frame would) and taps its 删除. */
    void swipeDelete(RecyclerView list, int position) {
        // Laying out the list first makes the view holder for the position exist.
        layout(list);
        SwipeMenuLayout swipe = (SwipeMenuLayout) list.findViewHolderForAdapterPosition(position).itemView;
        // Opening the menu only starts a scroll. The clock is then moved on one second and
        // computeScroll applies the final position, as a drawn frame would.
        swipe.smoothOpenRightMenu();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        swipe.computeScroll();
        // The first child of the right-hand menu is the delete button.
        click(((ViewGroup) swipe.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0));
    }
}
