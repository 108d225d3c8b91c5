/*
 * Copies resultStatus and result out of the payment result map so callers can check them later.
 */
package com.raltelix.xinchen.bean;

import java.util.Map;

/**
 * 支付宝 SDK 返回的结果 Map（resultStatus、result）
 */
public class AliPayResult {

    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map, or a map missing a key, leaves that field null, so callers must null-check
        // before comparing the status.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
