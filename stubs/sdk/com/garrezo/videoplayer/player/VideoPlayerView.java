// Stand-in for the video player library's player view (com.garrezo.videoplayer, not served by any
// registry here). It renders nothing and opens no stream: it keeps the URL and the play state and
// moves through the play-state numbers on start/pause/resume/release, telling its controller and
// listeners, so the app's controllers and pages react as they would to a real player.
package com.garrezo.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garrezo.videoplayer.controller.GestureVideoController;
import com.garrezo.videoplayer.render.IRenderView;
import com.garrezo.videoplayer.render.RenderViewFactory;
import com.garrezo.videoplayer.render.TextureRenderView;
import com.garrezo.videoplayer.util.L;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private String mUrl;
    private boolean mLooping;
    private int mScreenScaleType;
    private long mPosition;
    private GestureVideoController mVideoController;
    private RenderViewFactory mRenderViewFactory;
    private IRenderView mRenderView;
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    private int mCurrentPlayState = STATE_IDLE;
    private int mCurrentPlayerState = PLAYER_NORMAL;
    private final int[] mVideoSize = {0, 0};

    public VideoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
        if (mRenderView != null) mRenderView.setScaleType(screenScaleType);
    }

    public void setRenderViewFactory(RenderViewFactory factory) {
        mRenderViewFactory = factory;
    }

    /** Replaces the controller shown over the picture; null leaves none. */
    public void setVideoController(GestureVideoController controller) {
        if (mVideoController != null) removeView(mVideoController);
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Idle, failed or finished: prepares the URL and plays; paused: plays on. */
    public void start() {
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_ERROR
                || mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            startPlay();
        } else if (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PREPARED) {
            setPlayState(STATE_PLAYING);
        }
    }

    private void startPlay() {
        if (mUrl == null || mUrl.trim().isEmpty()) {
            L.e("data source is empty");
            setPlayState(STATE_ERROR);
            return;
        }
        if (mRenderView == null) {
            mRenderView = mRenderViewFactory != null ? mRenderViewFactory.createRenderView(getContext())
                    : new TextureRenderView(getContext());
            mRenderView.setScaleType(mScreenScaleType);
            addView(mRenderView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mPosition = 0;
        // The stub moves from prepared to playing at once and never opens the URL, unlike a real
        // player, which reads the stream before it reports prepared.
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (isPlaying() || mCurrentPlayState == STATE_PREPARED) setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    public void replay(boolean resetPosition) {
        if (resetPosition) mPosition = 0;
        startPlay();
    }

    /** Stops playing and drops the picture: back to idle. */
    public void release() {
        if (mCurrentPlayState == STATE_IDLE) return;
        if (mRenderView != null) {
            removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
        mPosition = 0;
        mVideoSize[0] = 0;
        mVideoSize[1] = 0;
        setPlayState(STATE_IDLE);
    }

    /** Like release, and forgets the URL. */
    public void reset() {
        release();
        mUrl = null;
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_BUFFERING
                || mCurrentPlayState == STATE_BUFFERED;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int getCurrentPlayerState() {
        return mCurrentPlayerState;
    }

    /** Width and height of the picture; {0, 0} while no stream is open. */
    public int[] getVideoSize() {
        return mVideoSize;
    }

    public long getDuration() {
        // This stub always returns 0, even while playing, unlike a real player, which gives the
        // length of the open stream.
        return 0;
    }

    public long getCurrentPosition() {
        // In this stub the position never moves while playing. Only seekTo, startPlay and release
        // change it, unlike a real player, whose position advances as the stream plays.
        return mPosition;
    }

    public int getBufferedPercentage() {
        // This stub always returns 0, as nothing is ever buffered here.
        return 0;
    }

    public void seekTo(long position) {
        mPosition = position;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.remove(listener);
    }

    /** Pauses with the activity, plays on when it resumes and releases when it is destroyed. */
    public void initLifeCycle(Activity activity) {
        if (!(activity instanceof LifecycleOwner)) return;
        ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                resume();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                pause();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                release();
            }
        });
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) l.onPlayStateChanged(playState);
    }
}
