// Stand-in for OkGo's Callback (com.lzy.okgo.callback.Callback): the request's life as the caller sees it.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    // Runs on OkHttp's thread: turns the HTTP reply into the body handed to onSuccess/onError.
    T convertResponse(okhttp3.Response response) throws Throwable;
}
