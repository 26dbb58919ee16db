// Stand-in for the video player library's preload manager (com.garrezo.videoplayer, not served by
// any registry here). It keeps the preload tasks (URL and list position) and whether preloading is
// paused; being a stand-in that opens no stream, it downloads nothing for them.
package com.garrezo.videoplayer.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class PreloadManager {

    private static PreloadManager sInstance;
    private final Map<String, Integer> mTasks = new LinkedHashMap<>();
    private boolean mPaused;

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) sInstance = new PreloadManager();
        return sInstance;
    }

    public synchronized void addPreloadTask(String rawUrl, int position) {
        if (rawUrl == null || rawUrl.isEmpty()) return;
        mTasks.put(rawUrl, position);
    }

    public synchronized void removePreloadTask(String rawUrl) {
        if (rawUrl != null) mTasks.remove(rawUrl);
    }

    public synchronized void removeAllPreloadTask() {
        mTasks.clear();
    }

    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mPaused = true;
    }

    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mPaused = false;
    }

}
