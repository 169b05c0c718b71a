/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; billing: Alipay's app and servers are
 * not here). payV2 answers "6001" (the payer left without paying). Only a test may set PAID; then
 * it answers "9000" with the result text Alipay returns, carrying the order's out_trade_no and
 * total_amount read from the order string's biz_content.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set by tests only: the payer pays. */
    public static boolean PAID;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("memo", PAID ? "" : "用户中途取消");
        result.put("resultStatus", PAID ? "9000" : "6001");
        result.put("result", PAID ? paid(orderInfo) : "");
        return result;
    }

    private static String paid(String orderInfo) {
        try {
            JSONObject biz = new JSONObject();
            for (String pair : orderInfo.split("&"))
                if (pair.startsWith("biz_content="))
                    biz = new JSONObject(URLDecoder.decode(pair.substring(12), "UTF-8"));
            JSONObject response = new JSONObject().put("code", "10000").put("msg", "Success")
                    .put("out_trade_no", biz.optString("out_trade_no")).put("total_amount", biz.optString("total_amount"));
            return new JSONObject().put("alipay_trade_app_pay_response", response).put("sign_type", "RSA2").toString();
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException("order string " + orderInfo, e);
        }
    }
}
