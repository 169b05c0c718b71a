package com.branevex.branevex.utils.pay;

import java.util.Map;

/**
 * What Alipay's payV2 answered: the status code (9000 paid, 6001 left by the user) and the result
 * string.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
