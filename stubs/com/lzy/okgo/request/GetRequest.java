// Stand-in for OkGo 3.x (com.lzy.okgo), not served: a GET, params go into the query.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newBuilder() {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        params.forEach(query::addQueryParameter);
        return new okhttp3.Request.Builder().url(query.build());
    }
}
