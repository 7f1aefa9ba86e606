// Stand-in for OkGo's entry point (com.lzy.okgo.OkGo): builds requests that run on OkHttp.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    // Nothing to keep from the app: callbacks go to the main looper.
    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    // Cancels the calls made with this tag; a cancelled call reports nothing.
    public void cancelTag(Object tag) {
        Dispatcher dispatcher = getOkHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) if (call.request().tag() == tag) call.cancel();
        for (Call call : dispatcher.runningCalls()) if (call.request().tag() == tag) call.cancel();
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }
}
