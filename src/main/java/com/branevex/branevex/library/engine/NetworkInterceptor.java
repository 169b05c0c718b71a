/*
 * Adds the common userid and vcode parameters to form and multipart request bodies. Each pair is
 * also copied into the string builder in query form. The vcode is the current server-adjusted
 * time, encrypted with stored credentials.
 */
package com.branevex.branevex.library.engine;

import com.gudu.micoe.applibrary.engine.NetWorkAbstractInterceptor;
import com.gudu.micoe.applibrary.utils.DESUtils;
import com.gudu.micoe.applibrary.utils.SpUtil;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

/**
 * 网络拦截：公共参数动态添加
 */
public class NetworkInterceptor extends NetWorkAbstractInterceptor {

    @Override
    protected void addFormParams(FormBody.Builder formBody, StringBuilder stringBuilder) {
        String userId = SpUtil.getString("user_name");
        String vcode = getVCode();
        formBody.add("userid", userId);
        formBody.add("vcode", vcode);

        // Each pair gets an "&" prefix, so "&userid=<id>&vcode=<code>" is appended after whatever
        // the builder already holds.
        stringBuilder.append("&");
        stringBuilder.append("userid=");
        stringBuilder.append(userId);
        stringBuilder.append("&");
        stringBuilder.append("vcode=");
        stringBuilder.append(vcode);
    }

    /**
     * 添加多段文本参数
     */
    @Override
    protected void addFormParams(MultipartBody.Builder bodyBuilder, StringBuilder stringBuilder) {
        String userId = SpUtil.getString("user_name");
        String vcode = getVCode();
        // Sends the same values as the form overload, this time as multipart text parts.
        bodyBuilder.addFormDataPart("userid", userId);
        bodyBuilder.addFormDataPart("vcode", vcode);

        stringBuilder.append("&");
        stringBuilder.append("userid=");
        stringBuilder.append(userId);
        stringBuilder.append("&");
        stringBuilder.append("vcode=");
        stringBuilder.append(vcode);
    }

    /**
     * 取加密信息
     */
    private static String getVCode() {
        // Example: 12,345,678 ms gives 12345 s, and a stored offset of 3 makes the plaintext
        // "12348". The second argument is the first eight characters of the stored user name, so a
        // shorter name fails here.
        try {
            return DESUtils.encryptDES(Long.toString(System.currentTimeMillis() / 1000
                    + SpUtil.getLong("server_time_cha")), SpUtil.getString("user_name").substring(0, 8),
                    SpUtil.getString("key_code"));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the lookups or the encryption is rethrown as an unchecked exception.
            throw new RuntimeException("加密错误");
        }
    }
}
