// Stand-in for the video player controller library's monitor component (com.garrezo.videocontroller,
// not served by any registry here): logs the player's states and progress; it shows nothing.
package com.garrezo.videocontroller.component;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.garrezo.videoplayer.controller.ControlWrapper;
import com.garrezo.videoplayer.controller.IControlComponent;

/**
 * Each callback only writes a debug log line, and attach keeps nothing. getView gives null, so the
 * controller adds no view for this component.
 */
public class PlayerMonitor implements IControlComponent {

    private static final String TAG = "PlayerMonitor";

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        Log.d(TAG, "onVisibilityChanged: " + isVisible);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        Log.d(TAG, "onPlayStateChanged: " + playState);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        Log.d(TAG, "onPlayerStateChanged: " + playerState);
    }

    @Override
    public void setProgress(int duration, int position) {
        Log.d(TAG, "setProgress: " + position + "/" + duration);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        Log.d(TAG, "onLockStateChanged: " + isLocked);
    }
}
