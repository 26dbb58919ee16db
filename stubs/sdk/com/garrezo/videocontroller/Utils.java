// Stand-in for the video player controller library's helpers (com.garrezo.videocontroller, not served
// by any registry here).
package com.garrezo.videocontroller;

import android.view.View;
import android.view.ViewGroup;

public class Utils {

    /** Takes the view out of the group it is in, if any. */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }
}
