package com.beltalia.mall.cn;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.util.Constants;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Steps every area's tests share: starting screens, clicks, what the screens and their lists show. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    @Rule
    public Backend backend = new Backend();

    /** The main screen started last, to pause and resume it. */
    protected ActivityController<HaiTaoMainActivity> main;
    /** The screen opened last, to pause and resume it. */
    protected ActivityController<? extends Activity> last;
    /** Hands the result of the screen started for a result back to its starter. */
    protected Runnable pendingResult;

    /** The main screen, as the launcher starts it. */
    protected HaiTaoMainActivity startMain() {
        main = Robolectric.buildActivity(HaiTaoMainActivity.class).setup().visible();
        return main.get();
    }

    /** The main screen with the given bottom tab clicked. */
    protected HaiTaoMainActivity mainOnTab(int tabId) {
        HaiTaoMainActivity screen = startMain();
        click(screen.findViewById(tabId));
        return screen;
    }

    /** Logs in at the My tab's gate: the tab opens the quick login, {@code login} logs in there, the main screen comes back. */
    protected HaiTaoMainActivity loginAtTheGate(Consumer<FastLoginActivity> login) {
        // a new start of the app: no refresh of the My tab is pending
        Constants.refreshMyFragment = 0;
        HaiTaoMainActivity screen = mainOnTab(R.id.myLayout);
        FastLoginActivity gate = start(screen, FastLoginActivity.class);
        main.pause().stop();
        login.accept(gate);
        // singleTask on SDK 35: the main screen restarts and starts, then gets the intent, then resumes
        main.restart().newIntent(started(gate, HaiTaoMainActivity.class)).resume();
        return screen;
    }

    /** Clicks a view and starts the screen it asks for. */
    protected <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        click(view);
        return start(from, screen);
    }

    /** Starts the screen the activity asked for last. */
    protected <T extends Activity> T start(Activity from, Class<T> screen) {
        ActivityController<T> c = Robolectric.buildActivity(screen, started(from, screen)).setup().visible();
        last = c;
        return c.get();
    }

    /** A screen started for a result, run; {@link #pendingResult} hands its result back to the starter. */
    protected <T extends Activity> T forResult(Activity from, Class<T> screen) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(screen, request.intent).setup().visible();
        last = c;
        pendingResult = () -> shadowOf(from).receiveResult(request.intent, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        return c.get();
    }

    /** The intent of the screen the activity starts next (waiting for it); it must be of the given class. */
    protected Intent started(Activity from, Class<?> screen) {
        backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types words in the screen's search box and presses the keyboard's search key. */
    protected void search(Activity screen, String words) {
        EditText box = screen.findViewById(R.id.searchWords);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    protected String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected void awaitToast(String text) {
        backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A pull on the refresh spinner: its listener is asked to refresh. */
    protected void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Lays the screen out again, as a frame would. */
    protected void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Lays the list out again, as a frame would. */
    protected void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** The texts the screen shows, top to bottom. */
    protected List<String> texts(Activity screen) {
        layout(screen);
        List<String> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), out, null);
        return out;
    }

    protected boolean shows(Activity screen, String text) {
        return texts(screen).contains(text);
    }

    /** The first shown view with the given text, or the nearest clickable view holding it (a list row). */
    protected View view(Activity screen, String text) {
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
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
            if (each != null) each.accept(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, each);
        }
    }

    /** Scrolls to the last row, so that the load-more footer shows and asks for the next page. */
    protected void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        idle();
    }

    /** The texts of the given view in the rows on screen, top to bottom. */
    protected List<String> rows(RecyclerView list, int textId) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(textId);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The row at an adapter position; in a swipe list, the row's own view inside the swipe frame. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        View content = item.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content);
        return content == null ? item : ((ViewGroup) content).getChildAt(0);
    }
}
