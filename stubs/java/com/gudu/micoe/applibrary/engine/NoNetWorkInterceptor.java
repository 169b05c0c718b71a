/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * fails a request at once with an IOException when the system reports no connected network.
 */
package com.gudu.micoe.applibrary.engine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NoNetWorkInterceptor implements Interceptor {
    private final Context context;

    public NoNetWorkInterceptor(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected())
                throw new IOException("网络不可用");
        }
        return chain.proceed(chain.request());
    }
}
