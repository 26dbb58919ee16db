// Stand-in for the video player library's control wrapper (com.garrezo.videoplayer, not served by
// any registry here): what a control component may ask of the player and of its controller.
package com.garrezo.videoplayer.controller;

import com.garrezo.videoplayer.player.VideoPlayerView;

public class ControlWrapper {

    private final VideoPlayerView mPlayer;
    private final GestureVideoController mController;

    public ControlWrapper(VideoPlayerView player, GestureVideoController controller) {
        mPlayer = player;
        mController = controller;
    }

    public void togglePlay() {
        if (isPlaying()) pause();
        else start();
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public void start() {
        mPlayer.start();
    }

    public void pause() {
        mPlayer.pause();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public int getBufferedPercentage() {
        return mPlayer.getBufferedPercentage();
    }

    public void seekTo(long position) {
        mPlayer.seekTo(position);
    }

    public void startProgress() {
        mController.startProgress();
    }

    public void stopProgress() {
        mController.stopProgress();
    }

    public void startFadeOut() {
        mController.startFadeOut();
    }

    public void stopFadeOut() {
        mController.stopFadeOut();
    }
}
