// Stand-in for the video player library's manager (com.garrezo.videoplayer, not served by any
// registry here): holds the global config and the player views the app shares under a tag.
package com.garrezo.videoplayer.player;

import com.garrezo.videoplayer.util.L;

import java.util.HashMap;
import java.util.Map;

public class VideoViewManager {

    private static VideoViewConfig sConfig;
    private static final VideoViewManager sInstance = new VideoViewManager();
    private final Map<String, VideoPlayerView> mViews = new HashMap<>();

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
        L.setDebug(config != null && config.mIsEnableLog);
    }

    public static VideoViewConfig getConfig() {
        return sConfig;
    }

    public static VideoViewManager instance() {
        return sInstance;
    }

    public void add(VideoPlayerView view, String tag) {
        mViews.put(tag, view);
    }

    public VideoPlayerView get(String tag) {
        return mViews.get(tag);
    }

    public void remove(String tag) {
        mViews.remove(tag);
    }
}
