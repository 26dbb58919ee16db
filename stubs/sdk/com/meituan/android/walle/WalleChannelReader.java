// Stand-in for Walle's channel reader (com.meituan.android.walle, not served by any registry here).
// Builds here write no channel into the APK signing block, so there is no channel to read: it
// returns null, and the caller falls back to its default channel.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
