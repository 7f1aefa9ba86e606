package com.beltalia.mall.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.home.TaoBaoCouponActivity;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.ui.activity.login.LaunchActivity;
import com.beltalia.mall.cn.ui.activity.login.WelComeActivity;
import com.beltalia.mall.cn.ui.activity.my.IntegralRecordActivity;
import com.beltalia.mall.cn.ui.activity.my.IntegralTaskActivity;
import com.beltalia.mall.cn.ui.fragment.growGrass.Fr_GrowGrass;
import com.beltalia.mall.cn.ui.fragment.home.Fr_Home;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The shell: splash, the five tabs, back, the update check, the task rows' jump, the orphan screens. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Rule
    public Backend backend = new Backend();

    private ActivityController<HaiTaoMainActivity> main;

    private HaiTaoMainActivity startMain() {
        main = Robolectric.buildActivity(HaiTaoMainActivity.class).setup().visible();
        backend.await(() -> shows(main.get(), "玻尿酸保湿精华 30ml"));
        return main.get();
    }

    private void tab(int id) {
        main.get().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private void back() {
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int colour(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    private static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void splashOpensTheMainScreenOnHomeWithNoUpdateOffered() {
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(started(launch));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(HaiTaoMainActivity.class.getName(), started(launch).getComponent().getClassName());
        assertTrue(launch.isFinishing());

        HaiTaoMainActivity home = startMain();
        assertEquals(Color.WHITE, colour(home, R.id.homeText));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(Fr_Home.class.getName()).isVisible());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachTabShowsAndLoadsItsData() {
        backend.loginAs("1");
        HaiTaoMainActivity home = startMain();
        tab(R.id.growGrassLayout);
        backend.await(() -> shows(home, "穿搭"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.growGrassImg2).getVisibility());
        tab(R.id.checkTheBatchNumberLayout);
        backend.await(() -> shows(home, "兰蔻- 35X"));
        tab(R.id.assistantLayout);
        assertEquals(Color.WHITE, colour(home, R.id.assistantText));
        assertEquals(Color.parseColor("#aaaaaa"), colour(home, R.id.tab_text_contact));
        tab(R.id.myLayout);
        backend.await(() -> shows(home, "海淘商城服务号"));
        assertFalse(home.getSupportFragmentManager().findFragmentByTag(Fr_Home.class.getName()).isVisible());
    }

    @Test
    public void myTabSendsALoggedOutUserToLogin() {
        HaiTaoMainActivity home = startMain();
        tab(R.id.myLayout);
        assertEquals(FastLoginActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void backReturnsHomeThenTwoBacksLeave() {
        HaiTaoMainActivity home = startMain();
        tab(R.id.assistantLayout);
        back();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(Fr_Home.class.getName()).isVisible());
        assertNull(ShadowToast.getTextOfLatestToast());

        back();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        back();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aTaskRowBringsTheMainScreenBackOnGrowGrass() {
        backend.loginAs("1");
        HaiTaoMainActivity home = startMain();
        tab(R.id.myLayout);
        backend.await(() -> shows(home, "海淘商城服务号"));
        home.findViewById(R.id.myQuestion).performClick();
        ActivityController<IntegralRecordActivity> record = Robolectric.buildActivity(IntegralRecordActivity.class, started(home)).setup();
        main.pause().stop();
        record.get().findViewById(R.id.menu_text).performClick();
        IntegralTaskActivity tasks = Robolectric.buildActivity(IntegralTaskActivity.class, started(record.get())).setup().get();
        tasks.findViewById(R.id.topLayout_task_read).performClick();

        Intent intent = started(tasks);
        assertEquals(1, intent.getIntExtra("id", 0));
        // singleTask: the host hands the intent to the one main screen and brings it back
        main.newIntent(intent).restart().start().resume();
        backend.await(() -> shows(home, "穿搭"));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(Fr_GrowGrass.class.getName()).isVisible());
        assertEquals(Color.WHITE, colour(home, R.id.growGrassImgText));
    }

    @Test
    public void orphanScreensShowTheirLayouts() {
        assertTrue(shows(Robolectric.setupActivity(WelComeActivity.class), "欢迎使用"));
        assertTrue(shows(Robolectric.setupActivity(TaoBaoCouponActivity.class), "淘宝优惠券"));
    }
}
