// Stand-in for the video player controller library's "finished" component
// (com.garrezo.videocontroller, not served by any registry here): shown when playback has completed;
// a tap plays again.
package com.garrezo.videocontroller.component;

import android.content.Context;

import com.garrezo.videoplayer.player.VideoPlayerView;

public class CompleteView extends StateTextView {

    public CompleteView(Context context) {
        super(context, VideoPlayerView.STATE_PLAYBACK_COMPLETED, "重新播放");
        setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.start();
        });
    }
}
