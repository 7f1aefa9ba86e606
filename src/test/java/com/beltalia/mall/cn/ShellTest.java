/*
 * Drives the app's shell under Robolectric against the backend that the Screens base class
 * provides. It covers the splash timing, switching among the bottom tabs, back-key handling, a
 * task row that brings the main screen back on a given tab, and two screens started directly. Each
 * test reaches the main activity through home(), which waits for the first Home list. It then
 * clicks tab layouts through the shared main controller. Each check looks at which fragment, found
 * by its class-name tag, is visible and which tab label is white. Tests that show account data
 * call backend.loginAs first.
 */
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
import android.widget.TextView;

import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.home.SearchActivity;
import com.beltalia.mall.cn.ui.activity.home.TaoBaoCouponActivity;
import com.beltalia.mall.cn.ui.activity.login.LaunchActivity;
import com.beltalia.mall.cn.ui.activity.login.WelComeActivity;
import com.beltalia.mall.cn.ui.activity.my.IntegralRecordActivity;
import com.beltalia.mall.cn.ui.activity.my.IntegralTaskActivity;
import com.beltalia.mall.cn.ui.fragment.growGrass.Fr_GrowGrass;
import com.beltalia.mall.cn.ui.fragment.home.Fr_Home;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The shell: splash, the five tabs, back, the task rows' jump, the orphan screens. */
public class ShellTest extends Screens {

    /** The main screen once the first Home list has loaded. */
    private HaiTaoMainActivity home() {
        // Waiting for a known Home product title means the first list request has been answered
        // before any test clicks, so later checks don't race the initial load.
        HaiTaoMainActivity home = startMain();
        backend.await(() -> shows(home, "玻尿酸保湿精华 30ml"));
        return home;
    }

    /**
     * Goes through main.get() rather than a stored activity, so after main.recreate() the click
     * lands on the new instance.
     */
    private void tab(int id) {
        click(main.get().findViewById(id));
    }

    private void back() {
        // Calls the activity's own onKeyDown so its back handling runs; idle() then lets posted
        // work, such as a fragment switch or a toast, finish before the test asserts.
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static int colour(Activity activity, int id) {
        // Tab selection is read back from the label colour: the tests expect white for the chosen
        // tab and #aaaaaa for the others.
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void splashOpensTheMainScreenOnHome() {
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        // The splash must open the main screen after more than 2900 ms and by 3100 ms of
        // main-looper time. Nothing is started at 2900 ms, and 200 ms later the main screen has
        // started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(launch).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        started(launch, HaiTaoMainActivity.class);
        assertTrue(launch.isFinishing());

        HaiTaoMainActivity home = home();
        // After the splash the main screen opens on Home: its label is white and Fr_Home is
        // visible.
        assertEquals(Color.WHITE, colour(home, R.id.homeText));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(Fr_Home.class.getName()).isVisible());
    }

    @Test
    public void eachTabShowsAndLoadsItsData() {
        backend.loginAs("1");
        HaiTaoMainActivity home = home();
        tab(R.id.growGrassLayout);
        backend.await(() -> shows(home, "穿搭"));
        // growGrassImg2 is expected visible once the Grow grass tab is chosen.
        assertEquals(View.VISIBLE, home.findViewById(R.id.growGrassImg2).getVisibility());
        tab(R.id.checkTheBatchNumberLayout);
        backend.await(() -> shows(home, "兰蔻- 35X"));
        tab(R.id.assistantLayout);
        assertEquals(Color.WHITE, colour(home, R.id.assistantText));
        assertEquals(Color.parseColor("#aaaaaa"), colour(home, R.id.tab_text_contact));
        tab(R.id.myLayout);
        backend.await(() -> shows(home, "海淘商城服务号"));
        // After four switches, Fr_Home must no longer report visible.
        assertFalse(home.getSupportFragmentManager().findFragmentByTag(Fr_Home.class.getName()).isVisible());
    }

    @Test
    public void aRecreatedMainScreenKeepsItsTab() {
        backend.loginAs("1");
        home();
        tab(R.id.myLayout);
        // recreate() replaces the activity, so the chosen tab has to come back from saved state.
        // On the new instance the My label is white, Home's is grey, and switching back to Home
        // still works.
        main.recreate();
        HaiTaoMainActivity again = main.get();
        assertEquals(Color.WHITE, colour(again, R.id.tab_text_me));
        assertEquals(Color.parseColor("#aaaaaa"), colour(again, R.id.homeText));
        tab(R.id.homeLayout);
        assertTrue(again.getSupportFragmentManager().findFragmentByTag(Fr_Home.class.getName()).isVisible());
    }

    @Test
    public void backReturnsHomeThenTwoBacksLeave() {
        HaiTaoMainActivity home = home();
        tab(R.id.assistantLayout);
        // The first back from a non-Home tab returns to Home and shows no toast.
        back();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(Fr_Home.class.getName()).isVisible());
        assertNull(ShadowToast.getTextOfLatestToast());

        back();
        // On Home one back only shows the exit toast and keeps the activity; a second back
        // finishes it.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        back();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aTaskRowBringsTheMainScreenBackOnGrowGrass() {
        backend.loginAs("1");
        HaiTaoMainActivity home = home();
        tab(R.id.myLayout);
        backend.await(() -> shows(home, "海淘商城服务号"));
        // Walks from My to the points record and then to the task list, whose read row starts the
        // main screen with extra id 1.
        IntegralRecordActivity record = open(home, home.findViewById(R.id.myQuestion), IntegralRecordActivity.class);
        // Moves the main screen to stopped, so the later restart and newIntent follow the
        // lifecycle of a covered activity.
        main.pause().stop();
        IntegralTaskActivity tasks = open(record, record.findViewById(R.id.menu_text), IntegralTaskActivity.class);
        click(tasks.findViewById(R.id.topLayout_task_read));

        Intent intent = started(tasks, HaiTaoMainActivity.class);
        // The default of 0 makes the check fail when the extra is absent.
        assertEquals(1, intent.getIntExtra("id", 0));
        // singleTask on SDK 35: the one main screen restarts and starts, then gets the intent, then resumes
        main.restart().newIntent(intent).resume();
        backend.await(() -> shows(home, "穿搭"));
        // Extra id 1 is expected to select Grow grass, shown by the fragment's visibility and the
        // white label.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(Fr_GrowGrass.class.getName()).isVisible());
        assertEquals(Color.WHITE, colour(home, R.id.growGrassImgText));

        // later returns stay on the tab the user chose
        tab(R.id.homeLayout);
        // Covers the main screen with the search screen and then returns to it. A restart and
        // resume without a new intent must leave Home selected, so the earlier id 1 is not applied
        // again.
        open(home, home.findViewById(R.id.searchLayout), SearchActivity.class);
        main.pause().stop();
        // Ends the search screen's lifecycle before the main screen restarts.
        last.pause().stop().destroy();
        main.restart().resume();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(Fr_Home.class.getName()).isVisible());
        assertEquals(Color.WHITE, colour(home, R.id.homeText));
    }

    @Test
    public void orphanScreensShowTheirLayouts() {
        // Each screen is started alone and only checked for a title text its layout shows.
        assertTrue(shows(Robolectric.setupActivity(WelComeActivity.class), "欢迎使用"));
        assertTrue(shows(Robolectric.setupActivity(TaoBaoCouponActivity.class), "淘宝优惠券"));
    }
}
