// Stand-in for the video player library's cache manager (com.garrezo.videoplayer, not served by any
// registry here): the video cache is the video-cache folder in the app's cache directory.
package com.garrezo.videoplayer.cache;

import android.content.Context;

import java.io.File;

public class ProxyVideoCacheManager {

    /** Deletes the cached videos; false when some file could not be deleted. */
    public static boolean clearAllCache(Context context) {
        return delete(new File(context.getCacheDir(), "video-cache"));
    }

    private static boolean delete(File f) {
        if (!f.exists()) return true;
        boolean ok = true;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) ok &= delete(c);
        return f.delete() && ok;
    }
}
