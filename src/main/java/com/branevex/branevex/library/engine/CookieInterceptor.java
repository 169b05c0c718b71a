/*
 * Carries a session cookie across requests. It attaches the stored value as a Cookie header when
 * one exists, then saves any Set-Cookie value from the response for later calls.
 */
package com.branevex.branevex.library.engine;

import android.text.TextUtils;

import com.gudu.micoe.applibrary.utils.SpUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 用于拦截保持并使用会话id
 */
public class CookieInterceptor implements Interceptor {
    private static final String SESSION = "SESSID";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        // With the empty default, the first request goes out without a Cookie header.
        String cookie = SpUtil.getString(SESSION, "");
        if (!TextUtils.isEmpty(cookie)) {
            response = chain.proceed(chain.request().newBuilder().addHeader("Cookie", cookie).build());
        } else {
            response = chain.proceed(chain.request());
        }
        // The header value is stored whole and replaces the previous session; an empty or absent
        // header leaves the stored value as it was.
        cookie = response.header("Set-Cookie", "");
        if (!TextUtils.isEmpty(cookie)) {
            SpUtil.putString(SESSION, cookie);
        }
        return response;
    }
}
