// Stand-in for Huawei HMS push (com.huawei.hms.aaid, not served by any registry here). There are no
// HMS core services here, so no push token is ever issued: getToken returns an empty string (the
// caller declares a non-null String and shows the token as text).
package com.huawei.hms.aaid;

import android.content.Context;
import android.util.Log;

public class HmsInstanceId {

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /**
     * Throws no ApiException, unlike HMS's getToken, which declares it.
     */
    public String getToken(String appId, String scope) {
        Log.i("HmsInstanceId", "no HMS push service for " + context.getPackageName() + " (app " + appId
                + ", scope " + scope + "): no token");
        return "";
    }
}
