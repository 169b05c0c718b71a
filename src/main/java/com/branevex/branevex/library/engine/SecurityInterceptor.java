/*
 * Reads the saved login token on each request, so a token saved later applies to the next call.
 * When a token is present, it is set as the token header, replacing any existing one; when it is
 * null or empty, the request goes out unchanged.
 */
package com.branevex.branevex.library.engine;

import android.text.TextUtils;

import com.gudu.micoe.applibrary.utils.SpUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 安全拦截：登录后每个请求带上登录令牌
 */
public class SecurityInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = SpUtil.getString("login_token");
        if (TextUtils.isEmpty(token))
            return chain.proceed(chain.request());
        return chain.proceed(chain.request().newBuilder().header("token", token).build());
    }
}
