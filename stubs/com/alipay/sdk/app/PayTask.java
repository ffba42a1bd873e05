// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the served alipaysdk-android 15.8.12 stays on the
// class path; this class takes the place of its PayTask only). Without the Alipay app the real payV2 turns to
// Alipay's own servers, which no run may reach. Here the Alipay app is not installed and no payment provider
// stands behind an order, so every payment ends unpaid at once, in the shape of the SDK's answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the order: the answer is Alipay's resultStatus 4000 (the order was not paid), with an empty result
     * and a memo saying why.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "未安装支付宝，订单未支付");
        return result;
    }
}
