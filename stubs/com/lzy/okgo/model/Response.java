// Stand-in for OkGo 3.x (com.lzy.okgo), not served: the converted body, or the failure's message.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final String message;

    public Response(T body, String message) {
        this.body = body;
        this.message = message;
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }
}
