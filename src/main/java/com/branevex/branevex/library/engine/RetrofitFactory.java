/*
 * Builds Retrofit clients for the app. One is a lazily created singleton whose client adds the
 * common parameters; the others are unshared instances built on demand. Each client runs requests
 * through an offline check, body logging, the session cookie, security and, when asked for, the
 * common-parameter interceptor, with Gson for JSON and RxJava call adapters. getInstance(String)
 * must run before getRetrofit or getInstance() can return a usable object.
 */
package com.branevex.branevex.library.engine;

import android.support.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.gudu.micoe.applibrary.App;
import com.gudu.micoe.applibrary.engine.NoNetWorkInterceptor;
import com.gudu.micoe.applibrary.utils.ExceptionUtil;
import com.gudu.micoe.applibrary.utils.LogUtil;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    //双重检测锁模式
    private static volatile RetrofitFactory instance;
    private Retrofit retrofit;


    /**
     * 单例模式实例化对象(双重检测锁模式)
     */
    public static RetrofitFactory getInstance(String baseUrl) {
        // Only the baseUrl from the first call that creates the instance is used; later calls with
        // a different URL still get that first instance.
        if (instance == null) {    //第一个大if为了避免不必要的同步
            synchronized (RetrofitFactory.class) {
                if (instance == null) {//同步
                    LogUtil.e("baseUrl：" + baseUrl);
                    instance = new RetrofitFactory(baseUrl);
                }
            }
        }
        return instance;
    }

    public static Retrofit getRetrofit() {
        // Depends on the singleton already existing; the null check and its message are handed to
        // ExceptionUtil.isNull.
        return ExceptionUtil.isNull(instance, "--请检查该实例对象--").retrofit;
    }

    /**
     * 构造方法
     */
    private RetrofitFactory(String baseUrl) {
        // The singleton's client always includes NetworkInterceptor, unlike the one-argument
        // newRetrofitInstance.
        retrofit = newRetrofitInstance(baseUrl, true);
    }


    public static RetrofitFactory getInstance() {
        return ExceptionUtil.isNull(instance, "--请检查该实例对象--");
    }

    /**
     * 全局控制III：用Retrofit管理ApiService
     */
    public static Retrofit newRetrofitInstance(String baseUrl) {
        // Builds a fresh Retrofit on each call, without the common-parameter interceptor.
        return newRetrofitInstance(baseUrl, false);
    }

    /**
     * 设置了branevex.server（如 http://127.0.0.1:8123）时，把地址的协议和主机换成它
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("branevex.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    public static Retrofit newRetrofitInstance(String baseUrl, boolean isHaveParams) {
        // The redirection applies to every instance built here, the singleton included.
        baseUrl = serverUrl(baseUrl);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(
                        GsonConverterFactory.create(
                                //多种类型的key
                                new GsonBuilder().enableComplexMapKeySerialization()
                                        //null自动实现序列化
                                        .serializeNulls()
                                        //时间格式化
                                        .setDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
                                        //格式化序列化
                                        .setPrettyPrinting()
                                        .create()))
                //添加链接
                .baseUrl(baseUrl)
                //设置http请求client
                .client(newOkHttpClientInstance(isHaveParams));

        return builder.build();
    }

    /**
     * 中央控制II：用OkHttpClient请求，管理OkHttp(可控制Cooike)
     */
    @NonNull
    private static OkHttpClient newOkHttpClientInstance(boolean isHaveParams) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //检查是否有网络
        builder.addInterceptor(new NoNetWorkInterceptor(App.getContext()));

        //这里根据实际情况，可动态设置logging（通过此方法，可动态拿当前联网操作的信息，包括请求与返回）
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Application interceptors run in the order they are added. This logger therefore sees
        // each request before the Cookie header and the common parameters are attached, and it
        // logs full bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);

        //连接超时
        builder.connectTimeout(10, TimeUnit.SECONDS);
        // Allows ten seconds to connect and twenty between reads.
        builder.readTimeout(20, TimeUnit.SECONDS);

        //全局控制：Cookie管理
        builder.addInterceptor(new CookieInterceptor());
        //全局控制：管理Https加密请求
        builder.addInterceptor(new SecurityInterceptor());
        //全局控制：公共参数动态添加
        if (isHaveParams) {
            builder.addInterceptor(new NetworkInterceptor());
        }

        try {
            // If the compat factory cannot be created, the error is printed and the client keeps
            // OkHttp's default SSL setup.
            builder.sslSocketFactory(new SSLSocketFactoryCompat());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return builder.build();
    }
}
