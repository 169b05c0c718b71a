/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * rebuilds the body of a POST form or multipart request with its parts and the ones the
 * addFormParams hooks add (the "k=v&..." text of the form goes to the log); other requests pass.
 */
package com.gudu.micoe.applibrary.engine;

import android.util.Log;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class NetWorkAbstractInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if ("POST".equals(request.method())) {
            StringBuilder text = new StringBuilder();
            if (body instanceof FormBody) {
                FormBody form = (FormBody) body;
                FormBody.Builder builder = new FormBody.Builder();
                for (int i = 0; i < form.size(); i++) {
                    builder.addEncoded(form.encodedName(i), form.encodedValue(i));
                    if (i > 0)
                        text.append('&');
                    text.append(form.encodedName(i)).append('=').append(form.encodedValue(i));
                }
                addFormParams(builder, text);
                request = request.newBuilder().post(builder.build()).build();
            } else if (body instanceof MultipartBody) {
                MultipartBody multipart = (MultipartBody) body;
                MultipartBody.Builder builder = new MultipartBody.Builder(multipart.boundary())
                        .setType(multipart.type());
                for (MultipartBody.Part part : multipart.parts())
                    builder.addPart(part);
                addFormParams(builder, text);
                request = request.newBuilder().post(builder.build()).build();
            }
            Log.d("NetWork", request.url() + " " + text);
        }
        return chain.proceed(request);
    }

    protected abstract void addFormParams(FormBody.Builder formBody, StringBuilder stringBuilder);

    protected abstract void addFormParams(MultipartBody.Builder bodyBuilder, StringBuilder stringBuilder);
}
