// Stand-in for the video player library's global settings (com.garrezo.videoplayer, not served by
// any registry here), built once and handed to VideoViewManager.setConfig.
package com.garrezo.videoplayer.player;

import com.garrezo.videoplayer.exo.ExoMediaPlayerFactory;

public class VideoViewConfig {

    public final boolean mIsEnableLog;
    public final boolean mPlayOnMobileNetwork;
    public final ExoMediaPlayerFactory mPlayerFactory;

    private VideoViewConfig(Builder builder) {
        mIsEnableLog = builder.mIsEnableLog;
        mPlayOnMobileNetwork = builder.mPlayOnMobileNetwork;
        mPlayerFactory = builder.mPlayerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean mIsEnableLog;
        private boolean mPlayOnMobileNetwork;
        private ExoMediaPlayerFactory mPlayerFactory;

        public Builder setLogEnabled(boolean enableLog) {
            mIsEnableLog = enableLog;
            return this;
        }

        public Builder setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
            mPlayOnMobileNetwork = playOnMobileNetwork;
            return this;
        }

        public Builder setPlayerFactory(ExoMediaPlayerFactory playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
