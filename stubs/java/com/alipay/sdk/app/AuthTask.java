/*
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app; sign-in: Alipay's app and servers are
 * not here). authV2 signs the user in at once and answers "9000" with a result text carrying an
 * auth code and an Alipay user id of its own making, and the target_id of the sign-in string.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static final SecureRandom RANDOM = new SecureRandom();

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String targetId = "";
        for (String pair : authInfo.split("&"))
            if (pair.startsWith("target_id="))
                targetId = pair.substring(10);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&auth_code=" + Long.toHexString(RANDOM.nextLong())
                + "&user_id=2088" + String.format("%012d", (RANDOM.nextLong() >>> 1) % 1000000000000L) + "&target_id=" + targetId);
        return result;
    }
}
