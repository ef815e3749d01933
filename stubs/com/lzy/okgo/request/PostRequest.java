// Stand-in for OkGo 3.x (com.lzy.okgo), not served: a form POST, multipart when a file is added.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private final Map<String, File> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, File file) {
        if (file != null) files.put(key, file);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder newBuilder() {
        RequestBody body;
        // Goes multipart only when a file was added; OkGo can also force multipart with
        // isMultipart(true), which this stub does not offer.
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            params.forEach(form::add);
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            params.forEach(multi::addFormDataPart);
            files.forEach((key, file) -> {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multi.addFormDataPart(key, file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            });
            body = multi.build();
        }
        return new okhttp3.Request.Builder().url(url).post(body);
    }
}
