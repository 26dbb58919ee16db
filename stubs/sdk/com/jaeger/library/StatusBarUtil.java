// Stand-in for StatusBarUtil (com.jaeger.statusbarutil, not served by any registry here): sets the
// window's status bar colour and icon flags with the platform Window/View API.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

@SuppressWarnings("deprecation")
public class StatusBarUtil {

    /** Dark status bar icons, for a light background. */
    public static void setLightMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar icons, for a dark background. */
    public static void setDarkMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Content is laid out under a fully transparent status bar. */
    public static void setTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = prepareWindow(activity);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Status bar painted in the given colour value (an ARGB int). */
    public static void setColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        // The colour is used as given, unlike StatusBarUtil, which darkens it with its default
        // status bar alpha.
        prepareWindow(activity).setStatusBarColor(color);
    }

    private static Window prepareWindow(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }
}
