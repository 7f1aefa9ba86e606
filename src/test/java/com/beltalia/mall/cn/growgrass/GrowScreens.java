package com.beltalia.mall.cn.growgrass;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltalia.mall.cn.Backend;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.fragment.growGrass.FrPostList;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the Grow grass tests: the tab, clicks, what the screens show. */
@RunWith(RobolectricTestRunner.class)
public abstract class GrowScreens {

    @Rule
    public Backend backend = new Backend();

    /** The main screen on its Grow grass tab, once the first class's posts show. */
    HaiTaoMainActivity growTab() {
        HaiTaoMainActivity main = Robolectric.buildActivity(HaiTaoMainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.growGrassLayout));
        backend.await(() -> shows(main, "春季通勤穿搭"));
        return main;
    }

    /** The list of the class page shown now. */
    RecyclerView posts(HaiTaoMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FrPostList && f.getUserVisibleHint()) return f.getView().findViewById(R.id.recyclerView6);
        }
        throw new AssertionError("no post list shown");
    }

    /** Clicks a view and starts the screen it asks for. */
    <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        click(view);
        return Robolectric.buildActivity(screen, started(from, screen)).setup().visible().get();
    }

    Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    void click(View view) {
        view.performClick();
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

    /** The shown view with the given text, or the list row holding it. */
    View view(Activity screen, String text) {
        layout(screen);
        List<View> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), new ArrayList<>(), v -> {
            if (text.equals(((TextView) v).getText().toString())) found.add(v);
        });
        assertEquals("views showing " + text, 1, found.size());
        View v = found.get(0);
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof RecyclerView) return p;
        }
        return v;
    }

    private static void collect(View v, List<String> out, java.util.function.Consumer<View> each) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
            if (each != null) each.accept(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, each);
        }
    }

    /** Scrolls to the last row, so that the load-more footer shows and asks for the next page. */
    void scrollToEnd(Activity screen, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(screen);
        shadowOf(Looper.getMainLooper()).idle();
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
}
