// Stand-in for OkGo's Response (com.lzy.okgo.model.Response): the converted reply body (null on a network failure).
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
