// Stand-in for the video player library's logger (com.garrezo.videoplayer, not served by any registry
// here): logs under the tag "VideoPlayer" when the config enables logging.
package com.garrezo.videoplayer.util;

import android.util.Log;

public class L {

    private static boolean sDebug = true;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void e(String msg) {
        if (sDebug) Log.e("VideoPlayer", msg);
    }
}
