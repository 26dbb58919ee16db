// Stand-in for the video player library's helpers (com.garrezo.videoplayer, not served by any
// registry here): time text and screen size.
package com.garrezo.videoplayer.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Locale;

public class PlayerUtils {

    /** Milliseconds as mm:ss, or h:mm:ss from an hour on. */
    public static String stringForTime(int timeMs) {
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public static int getScreenWidth(Context context, boolean isIncludeNav) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context, boolean isIncludeNav) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
