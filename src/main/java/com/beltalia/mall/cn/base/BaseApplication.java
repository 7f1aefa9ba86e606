package com.beltalia.mall.cn.base;

import android.app.Application;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
