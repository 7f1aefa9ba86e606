package com.beltalia.mall.cn.assistant;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.Screens;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.OkHttpClient;

/** Steps of the Assistant and Check batch tests: the tiles, waiting out requests, the last rows of a list. */
public abstract class AssistantScreens extends Screens {

    /** Clicks an Assistant tile and starts the screen it asks for. */
    <T extends Activity> T tile(int tileId, Class<T> screen) {
        HaiTaoMainActivity main = mainOnTab(R.id.assistantLayout);
        return open(main, main.findViewById(tileId), screen);
    }

    /** Waits until every request has been answered and its reply handled. */
    void settle() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        backend.await(() -> client.dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** The texts of the given view in the last rows of the list. */
    List<String> lastRows(RecyclerView list, int textId) {
        scrollToEnd(list);
        return rows(list, textId);
    }
}
