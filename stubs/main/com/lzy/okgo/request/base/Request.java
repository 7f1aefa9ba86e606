// Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request): url, tag and params, run on OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    // A value replaces the key's earlier ones unless isReplace is false; null values are left out.
    public R params(String key, String value, boolean... isReplace) {
        if (value != null) {
            List<String> values = params.get(key);
            if (values == null || isReplace.length == 0 || isReplace[0]) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    protected abstract okhttp3.Request.Builder builder();

    // onStart here, then the call on OkHttp's threads; onSuccess (2xx) or onError, then onFinish on the main thread.
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        okhttp3.Request request = builder().tag(tag).build();
        OkGo.getInstance().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure onError gets a Response whose body is null and which keeps
                // no trace of the IOException, whereas OkGo's own Response carries the exception
                // for getException().
                deliver(main, call, callback, false, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                boolean ok = response.isSuccessful();
                T body = null;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable e) {
                    ok = false;
                } finally {
                    response.close();
                }
                deliver(main, call, callback, ok, body);
            }
        });
    }

    private void deliver(Handler main, final Call call, final Callback<T> callback, final boolean ok, T body) {
        final Response<T> response = new Response<>(body);
        main.post(() -> {
            if (!OkGo.getInstance().finish(call)) {
                return;
            }
            if (ok) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
