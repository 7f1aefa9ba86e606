/*
 * Keeps a process-wide list of activities in one lazily created instance, so AppExit can finish
 * all of them at once.
 */
package com.beltalia.mall.cn.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的界面（BaseActivity 创建时加入，销毁时移除），用于退出应用
 */
public class AppManager {

    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Synchronized so two first callers cannot create two instances.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 退出应用：关闭所有界面
     */
    public void AppExit(Context context) {
        // Loops over a copy, so the list may change during the loop without breaking the
        // iteration; activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
