/*
 * Copies resultStatus and result from the map that payV2 returns into final fields. A key missing
 * from the map leaves that field null.
 */
package com.sx.tttyjs.alipay;

import java.util.Map;

/**
 * Outcome of an Alipay payment. resultStatus "9000" means paid.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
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
