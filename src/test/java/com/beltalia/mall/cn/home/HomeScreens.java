package com.beltalia.mall.cn.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.Screens;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.home.HaiTaoWebActivity;
import com.beltalia.mall.cn.ui.activity.home.HomeDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.NationalPavilionActivity;
import com.beltalia.mall.cn.ui.activity.home.StrategyActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mallserver.MallBackend;
import mallserver.Refusal;

import static org.junit.Assert.assertEquals;

/** Steps of the Home tests: the Home tab, its shortcuts and lists. */
public abstract class HomeScreens extends Screens {

    /** The main screen on its Home tab, once the channel tabs are there. */
    HaiTaoMainActivity main() {
        HaiTaoMainActivity main = startMain();
        backend.await(() -> shows(main, "精选"));
        return main;
    }

    /** The main screen once the first Home list has loaded. */
    HaiTaoMainActivity mainWithList() {
        HaiTaoMainActivity main = main();
        backend.await(() -> shows(main, "玻尿酸保湿精华 30ml"));
        return main;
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

    /** Whether the text shows once the list is scrolled to its last row (which may ask for the next page). */
    boolean showsAtEnd(Activity screen, RecyclerView list, String text) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return shows(screen, text);
    }

    /** The strategy hub's first website (环球优选), opened from the hub's website grid. */
    HaiTaoWebActivity firstMallOfTheHub() {
        StrategyActivity hub = shortcut(R.id.strategy, StrategyActivity.class);
        // the article rows name their mall too: the grid, above them, shows its second website once loaded
        backend.await(() -> shows(hub, "东瀛好物"));
        return open(hub, view(hub, "环球优选"), HaiTaoWebActivity.class);
    }

    RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** The pages the list asks of the endpoint when its next page fails once and it is scrolled to the end again. */
    List<Integer> pagesAskedAroundAFailure(RecyclerView list, String path) {
        List<Integer> asked = backend.failingOnce(path);
        backend.await(() -> {
            scrollToEnd(list);
            return asked.size() > 1;
        });
        return asked.subList(0, 2);
    }

    /**
     * Once the list has shown its last row, a refresh; then page 2 fails by network and by a failure code, and
     * each later load-more asks page 2 again until it comes and shows the last row.
     */
    void laterPageAskedAgainAfterFailures(Activity screen, String path, String lastRow) throws Exception {
        backend.await(() -> showsAtEnd(screen, list(screen), lastRow));
        MallBackend.Handler real = backend.server().handler(path);
        List<Integer> asked = new CopyOnWriteArrayList<>();
        backend.server().on(path, p -> {
            int page = p.num("PageIndex", 0);
            if (page > 1 && asked.add(page) && asked.size() < 3) {
                if (asked.size() == 1) throw new IllegalStateException("down");
                throw new Refusal("系统繁忙");
            }
            return real.handle(p);
        });
        pull(screen.findViewById(R.id.swipeRefreshLayout));
        backend.await(() -> {
            showsAtEnd(screen, list(screen), lastRow);
            return asked.size() >= 3;
        });
        assertEquals(Arrays.asList(2, 2, 2), asked.subList(0, 3));
        backend.await(() -> showsAtEnd(screen, list(screen), lastRow));
    }
}
