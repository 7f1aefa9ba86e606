package com.beltalia.mall.cn.assistant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltalia.mall.cn.Backend;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.lzy.okgo.OkGo;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the Assistant and Check batch tests: the app's screens, clicks, lists. */
@RunWith(RobolectricTestRunner.class)
public abstract class AssistantScreens {

    @Rule
    public Backend backend = new Backend();

    /** The main screen with the given bottom tab clicked. */
    HaiTaoMainActivity mainOnTab(int tabId) {
        HaiTaoMainActivity main = Robolectric.buildActivity(HaiTaoMainActivity.class).setup().visible().get();
        click(main.findViewById(tabId));
        return main;
    }

    /** Clicks an Assistant tile and starts the screen it asks for. */
    <T extends Activity> T tile(int tileId, Class<T> screen) {
        HaiTaoMainActivity main = mainOnTab(R.id.assistantLayout);
        return open(main, main.findViewById(tileId), screen);
    }

    /** Clicks a view of one screen and starts the screen it asks for. */
    <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        click(view);
        return Robolectric.buildActivity(screen, started(from, screen)).setup().visible().get();
    }

    /** The intent of the screen the activity started last; it must be of the given class. */
    Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until every request has been answered and its reply handled. */
    void settle() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        backend.await(() -> client.dispatcher().runningCallsCount() == 0);
        idle();
    }

    void click(View view) {
        view.performClick();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out again, as a frame would. */
    void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Scrolls to the last row, so that the load-more footer shows. */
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

    /** The texts of the given view in the last rows of the list. */
    List<String> lastRows(RecyclerView list, int textId) {
        scrollToEnd(list);
        return rows(list, textId);
    }

    /** The row view at an adapter position that is on screen. */
    View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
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
