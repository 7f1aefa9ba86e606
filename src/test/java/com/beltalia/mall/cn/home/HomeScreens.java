package com.beltalia.mall.cn.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltalia.mall.cn.Backend;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.home.HomeDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.NationalPavilionActivity;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the Home tests: the app's screens, clicks, what they show. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeScreens {

    @Rule
    public Backend backend = new Backend();

    /** The main screen on its Home tab, once the channel tabs are there. */
    HaiTaoMainActivity main() {
        HaiTaoMainActivity main = Robolectric.buildActivity(HaiTaoMainActivity.class).setup().visible().get();
        backend.await(() -> shows(main, "精选"));
        return main;
    }

    /** The main screen once the first Home list has loaded. */
    HaiTaoMainActivity mainWithList() {
        HaiTaoMainActivity main = main();
        backend.await(() -> shows(main, "玻尿酸保湿精华 30ml"));
        return main;
    }

    /** Clicks a view and starts the screen it asks for. */
    <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        click(view);
        return start(from, screen);
    }

    /** Starts the screen the activity asked for last. */
    <T extends Activity> T start(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().visible().get();
    }

    /** A discount's detail, opened from its row in the Home list. */
    HomeDetailActivity discount(String title) {
        HaiTaoMainActivity main = mainWithList();
        HomeDetailActivity detail = open(main, view(main, title), HomeDetailActivity.class);
        backend.await(() -> title.equals(text(detail, R.id.commodityName)));
        return detail;
    }

    /** Taps a country of the pavilion's banner. */
    void chooseCountry(NationalPavilionActivity pavilion, int index) {
        RecyclerView countries = (RecyclerView) ((ViewGroup) pavilion.findViewById(R.id.banner)).getChildAt(0);
        countries.scrollToPosition(index);
        layout(pavilion);
        click(countries.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.image));
    }

    /** Clicks a header shortcut of the Home list and starts its screen. */
    <T extends Activity> T shortcut(int id, Class<T> screen) {
        HaiTaoMainActivity main = mainWithList();
        return open(main, main.findViewById(id), screen);
    }

    /** The intent of the screen the activity started last; it must be of the given class. */
    Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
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

    /** Lays the screen out again, as a frame would. */
    void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** The texts the screen shows, top to bottom. */
    List<String> texts(Activity screen) {
        layout(screen);
        List<String> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), out, null);
        return out;
    }

    boolean shows(Activity screen, String text) {
        return texts(screen).contains(text);
    }

    /** The first shown view with the given text, or the nearest clickable view holding it (a list row). */
    View view(Activity screen, String text) {
        layout(screen);
        List<View> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), new ArrayList<>(), v -> {
            if (text.equals(((TextView) v).getText().toString())) found.add(v);
        });
        assertFalse("nothing shows " + text, found.isEmpty());
        for (View p = found.get(0); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.hasOnClickListeners()) return p;
        }
        return found.get(0);
    }

    private static void collect(View v, List<String> out, Consumer<View> each) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
            if (each != null) each.accept(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, each);
        }
    }

    /** Whether the text shows once the list is scrolled to its last row (which may ask for the next page). */
    boolean showsAtEnd(Activity screen, RecyclerView list, String text) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return shows(screen, text);
    }

    /** A pull on the refresh spinner: its listener is asked to refresh. */
    void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }
}
