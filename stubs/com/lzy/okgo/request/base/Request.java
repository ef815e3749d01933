// Stand-in for OkGo 3.x (com.lzy.okgo), not served: runs the request on one shared OkHttpClient and
// calls the callback back on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    /**
     * Every request shares this default client, ignoring OkGo's globally set client with its
     * timeouts, cookies and interceptors.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        try {
            headers.set(key, value);
        } catch (RuntimeException ignored) {
            // a null or empty name/value (e.g. no login token yet) is left out, as OkGo does
        }
        return (R) this;
    }

    public R params(String key, String value) {
        if (value != null) params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    /** Method, url and body of the OkHttp request. */
    protected abstract okhttp3.Request.Builder newBuilder();

    public void execute(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart(this));
        okhttp3.Request request = newBuilder().headers(headers.build()).tag(tag).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The message here is the exception's text; OkGo keeps the exception itself and
                // leaves message() null without an HTTP response.
                finish(new Response<>(null, e.toString()), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try (okhttp3.Response r = raw) {
                    if (r.isSuccessful()) finish(new Response<>(callback.convertResponse(r), r.message()), true);
                    else finish(new Response<>(null, r.code() + " " + r.message()), false);
                } catch (Throwable e) {
                    finish(new Response<>(null, e.toString()), false);
                }
            }

            private void finish(Response<T> response, boolean ok) {
                main.post(() -> {
                    if (ok) callback.onSuccess(response);
                    else callback.onError(response);
                    callback.onFinish();
                });
            }
        });
    }
}
