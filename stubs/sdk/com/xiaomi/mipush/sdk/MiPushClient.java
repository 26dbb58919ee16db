// Stand-in for the Xiaomi MiPush client (com.xiaomi.mipush.sdk, not served by any registry here).
// There is no MiPush service here, so the app is never registered: getRegId returns null.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static String getRegId(Context context) {
        return null;
    }
}
