// Stand-in for the video player library's control component (com.garrezo.videoplayer, not served by
// any registry here): a part of a controller that hears the player's states.
package com.garrezo.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    /** The view added to the controller, or null for a component with nothing to show. */
    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
