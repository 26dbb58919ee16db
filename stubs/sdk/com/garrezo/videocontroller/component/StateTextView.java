// Part of the stand-in for the video player controller library (com.garrezo.videocontroller, not
// served by any registry here): a line of text over the picture, shown only in one play state
// (CompleteView and ErrorView).
package com.garrezo.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.garrezo.videoplayer.controller.ControlWrapper;
import com.garrezo.videoplayer.controller.IControlComponent;

abstract class StateTextView extends TextView implements IControlComponent {

    private final int mState;
    protected ControlWrapper mControlWrapper;

    StateTextView(Context context, int state, String text) {
        super(context);
        mState = state;
        setText(text);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == mState ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
