// Stand-in for the vivo push client (com.vivo.push, not served by any registry here). There is no
// vivo push service here, so the app is never registered: getRegId returns null.
package com.vivo.push;

import android.content.Context;

public class PushClient {

    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public String getRegId() {
        return null;
    }
}
