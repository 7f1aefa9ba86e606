/*
 * Sets up app-wide services once per process. It stores the application context for getContext,
 * initialises ToastUtils, and gives OkGo an OkHttp client whose interceptor can redirect each
 * request.
 */
package com.beltalia.mall.cn.base;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BaseApplication extends Application {

    /**
     * Set in onCreate; getContext returns null if it is called before the application has been
     * created.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ToastUtils.init(this);
        // 设置了系统属性 mall.api 时，每个请求的 scheme、host、port 都换成它
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The property is read on each request, so setting or clearing it takes effect
                    // from the next call.
                    String api = System.getProperty("mall.api");
                    HttpUrl base = api == null ? null : HttpUrl.parse(api);
                    if (base != null) {
                        // Path and query are kept. For example, a base with scheme http and port
                        // 8080 turns an https request on port 443 into http on 8080 at the base's
                        // host.
                        HttpUrl url = request.url().newBuilder()
                                .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
    }

    public static Context getContext() {
        return context;
    }
}
