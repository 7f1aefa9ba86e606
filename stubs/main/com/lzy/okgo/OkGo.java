// Stand-in for OkGo's entry point (com.lzy.okgo.OkGo): builds requests that run on OkHttp.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient;
    private final Set<Call> calls = new HashSet<>();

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

    // Starts a call and keeps it until its callback is due, so that cancelTag reaches it wherever it is.
    public synchronized Call newCall(okhttp3.Request request) {
        Call call = getOkHttpClient().newCall(request);
        calls.add(call);
        return call;
    }

    // True when the call's callback may run: it was not cancelled.
    public synchronized boolean finish(Call call) {
        return calls.remove(call);
    }

    // Cancels the calls made with this tag; a cancelled call reports nothing.
    public synchronized void cancelTag(Object tag) {
        for (Iterator<Call> it = calls.iterator(); it.hasNext(); ) {
            Call call = it.next();
            if (call.request().tag() == tag) {
                call.cancel();
                it.remove();
            }
        }
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }
}
