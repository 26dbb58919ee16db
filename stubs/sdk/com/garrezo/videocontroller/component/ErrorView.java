// Stand-in for the video player controller library's error component (com.garrezo.videocontroller,
// not served by any registry here): shown when playback failed; a tap tries again.
package com.garrezo.videocontroller.component;

import android.content.Context;

import com.garrezo.videoplayer.player.VideoPlayerView;

public class ErrorView extends StateTextView {

    public ErrorView(Context context) {
        super(context, VideoPlayerView.STATE_ERROR, "视频加载失败，点击重试");
        setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.start();
        });
    }
}
