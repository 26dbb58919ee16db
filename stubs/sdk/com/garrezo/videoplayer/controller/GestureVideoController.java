// Stand-in for the video player library's controller base (com.garrezo.videoplayer, not served by
// any registry here): the view laid over the player that holds the control components and passes
// them the player's states. As in the library, the constructor calls initView(), which inflates
// getLayoutId() when it is not 0. Components added as private belong to one video: they are dropped
// when the player goes back to idle. Progress is reported every second while asked for; the
// controls hide 4 s after startFadeOut.
package com.garrezo.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrezo.videoplayer.player.VideoPlayerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class GestureVideoController extends FrameLayout {

    private static final int FADE_OUT_MS = 4000;

    protected ControlWrapper mControlWrapper;
    private VideoPlayerView mPlayer;
    private final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    private boolean mCanChangePosition = true;
    private boolean mProgressing;

    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null || !mProgressing) return;
            int duration = (int) mPlayer.getDuration();
            int position = (int) mPlayer.getCurrentPosition();
            for (IControlComponent c : components()) c.setProgress(duration, position);
            postDelayed(this, 1000);
        }
    };

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            AlphaAnimation hide = new AlphaAnimation(1f, 0f);
            for (IControlComponent c : components()) c.onVisibilityChanged(false, hide);
        }
    };

    public GestureVideoController(@NonNull Context context) {
        this(context, null);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        if (getLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
    }

    /** Moving the picture by a swipe; the stand-in has no gestures, it keeps the setting. */
    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent c : components) addControlComponent(c, false);
    }

    /** A private component is told the states but its view is not added (it lives elsewhere). */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (component == null) return;
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) component.attach(mControlWrapper);
        View view = component.getView();
        if (view != null && !isPrivate) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, 0);
        }
    }

    public void removeAllPrivateComponents() {
        for (Map.Entry<IControlComponent, Boolean> e : new ArrayList<>(mControlComponents.entrySet())) {
            if (e.getValue()) mControlComponents.remove(e.getKey());
        }
    }

    /** Called by the player when this controller is set on it. */
    public void setMediaPlayer(VideoPlayerView player) {
        mPlayer = player;
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent c : components()) c.attach(mControlWrapper);
    }

    /** Called by the player on each play-state change. */
    public void setPlayState(int playState) {
        for (IControlComponent c : components()) c.onPlayStateChanged(playState);
        if (playState == VideoPlayerView.STATE_IDLE) {
            stopProgress();
            removeAllPrivateComponents();
        }
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent c : components()) c.onPlayerStateChanged(playerState);
    }

    /** Brings a new controller up to the state of a player that is already running. */
    public void syncPlayState(int playState) {
        setPlayState(playState);
    }

    public void syncPlayerState(int playerState) {
        setPlayerState(playerState);
    }

    public void startProgress() {
        if (mProgressing) return;
        mProgressing = true;
        post(mProgress);
    }

    public void stopProgress() {
        mProgressing = false;
        removeCallbacks(mProgress);
    }

    public void startFadeOut() {
        stopFadeOut();
        postDelayed(mFadeOut, FADE_OUT_MS);
    }

    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    private ArrayList<IControlComponent> components() {
        return new ArrayList<>(mControlComponents.keySet());
    }
}
