// Stands in for com.huawei.hms.aaid.HmsInstanceId (Huawei HMS push, not served). Huawei's push service
// can't run here: a plain stand-in that hands out no push token.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * The push token; there is no push service here, so there is none (null).
     */
    public String getToken(String appId, String scope) throws ApiException {
        return null;
    }
}
