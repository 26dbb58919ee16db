/*
 * Provides a video control overlay: it inflates a layout with a seek bar, play button, thumbnail,
 * loading indicator and time labels, and implements IControlComponent so the player's
 * ControlWrapper can drive it. Once attach supplies the wrapper, the player calls
 * onPlayStateChanged to swap icons and show or hide the thumbnail, and it calls setProgress to
 * move the seek bar and refresh the time labels. A tap on the view toggles playback. A seek-bar
 * drag sets mIsDragging so that player progress updates are ignored, then seeks to the chosen
 * point on release and resumes updates. The timeShow callback hears when a drag starts and ends.
 */
package com.garrezo.insurance.video.swipe.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.video.R
import com.garrezo.lib.ext.clickSafety
import com.garrezo.videoplayer.controller.ControlWrapper
import com.garrezo.videoplayer.controller.IControlComponent
import com.garrezo.videoplayer.util.L
import com.garrezo.videoplayer.util.PlayerUtils

import kotlinx.android.synthetic.main.swipe_viedeo_view_controller.view.*

import kotlin.math.abs

class SwipeVideoView : FrameLayout, IControlComponent, SeekBar.OnSeekBarChangeListener {
    /**
     * Set only by attach; before that the null-safe calls on it do nothing.
     */
    private var mControlWrapper: ControlWrapper? = null
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; while it is true, setProgress
     * returns at once so player updates don't move the thumb under the finger.
     */
    private var mIsDragging = false
    /**
     * Formatted once from the first duration seen in setProgress and then reused; updatePos writes
     * no labels while it is null.
     */
    private var totalTime: String? = null
    /**
     * Receives true when a seek-bar drag starts and false when it ends.
     */
    private var timeShow: ((Boolean) -> Unit)? = null

    /**
     * All three constructors run the same setup: inflate, wire the tap and play-button handlers,
     * read the touch slop and listen to the seek bar.
     */
    constructor(@NonNull context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.swipe_viedeo_view_controller, this, true)
        setOnClickListener {
            mControlWrapper?.togglePlay()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // onTouchEvent uses this distance to tell a tap from a move.
        mScaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        seekBarSwipe.setOnSeekBarChangeListener(this)
        // The play button checks the current state, unlike the view's own click, which calls
        // togglePlay.
        playBtn.clickSafety {
            if (mControlWrapper?.isPlaying == true) {
                mControlWrapper?.pause()
            } else {
                mControlWrapper?.start()
            }
        }
        if (Build.VERSION.SDK_INT < 23) {
            seekBarSwipe.layoutParams.height = LayoutParams.WRAP_CONTENT
        }
    }

    constructor(@NonNull context: Context, @Nullable attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        LayoutInflater.from(context).inflate(R.layout.swipe_viedeo_view_controller, this, true)
        setOnClickListener {
            mControlWrapper?.togglePlay()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mScaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        seekBarSwipe.setOnSeekBarChangeListener(this)
        playBtn.clickSafety {
            if (mControlWrapper?.isPlaying == true) {
                mControlWrapper?.pause()
            } else {
                mControlWrapper?.start()
            }
        }
        if (Build.VERSION.SDK_INT < 23) {
            seekBarSwipe.layoutParams.height = LayoutParams.WRAP_CONTENT
        }
    }

    constructor(
        @NonNull context: Context,
        @Nullable attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.swipe_viedeo_view_controller, this, true)
        setOnClickListener {
            mControlWrapper?.togglePlay()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mScaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        seekBarSwipe.setOnSeekBarChangeListener(this)
        playBtn.clickSafety {
            if (mControlWrapper?.isPlaying == true) {
                mControlWrapper?.pause()
            } else {
                mControlWrapper?.start()
            }
        }
        if (Build.VERSION.SDK_INT < 23) {
            seekBarSwipe.layoutParams.height = LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Position of ACTION_DOWN, compared with ACTION_UP's position to detect a tap.
     */
    private var mStartX = 0
    private var mStartY = 0
    private var mScaledTouchSlop = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(@NonNull event: MotionEvent): Boolean {

        // Returning true on ACTION_DOWN keeps the gesture coming here. ACTION_UP counts as a tap
        // only if both axes moved less than the slop: with slop 8, a move of 5 px in x and 3 px in
        // y calls performClick, which runs the constructor's click listener.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = event.x.toInt()
                mStartY = event.y.toInt()
                return true
            }
            MotionEvent.ACTION_UP -> {
                val endX = event.x.toInt()
                val endY = event.y.toInt()
                if (abs(endX - mStartX) < mScaledTouchSlop && abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick()
                }
                return false
            }
        }
        return false
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {

    }

    /**
     * 0 and 5 reset both bars and show the thumbnail. 3 hides the thumbnail and loading indicator,
     * shows the pause icon and starts progress updates. 4 shows the play icon. -1 shows a toast. 2
     * only logs.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // idle or playback completed
            0, 5 -> {
                seekBarSwipe.progress = 0
                seekBarSwipe.secondaryProgress = 0
                L.e("STATE_IDLE ${this.hashCode()}")
                playBtn.setImageResource(R.drawable.ic_play3)
                ivThumb.visibility = VISIBLE
            }
            // playing
            3 -> {
                L.e("STATE_PLAYING ${this.hashCode()}")
                ivThumb.visibility = GONE
                playBtn.setImageResource(R.drawable.ic_pause2)
                mControlWrapper?.startProgress()
                loading.visibility = GONE
            }
            // prepared
            2 -> L.e("STATE_PREPARED ${this.hashCode()}")
            // paused
            4 -> {
                L.e("STATE_PAUSED ${this.hashCode()}")
                ivThumb.visibility = GONE
                playBtn.setImageResource(R.drawable.ic_play3)
            }
            // error
            -1 -> {
                L.e("STATE_ERROR ${this.hashCode()}")
                Toast.makeText(context, R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun setProgress(duration: Int, position: Int) {
        if (mIsDragging) return
        if (duration > 0) {
            seekBarSwipe.isEnabled = true
            // Scales the position to the bar: duration 200000, position 50000 and max 1000 give
            // 250.
            val pos = 1.0 * position / duration * seekBarSwipe.max
            seekBarSwipe.progress = pos.toInt()
        } else {
            seekBarSwipe.isEnabled = false
        }
        // Requires attach to have run, since the !! throws on a null wrapper.
        val percent = mControlWrapper!!.bufferedPercentage
        if (percent >= 95) { //解决缓冲进度不能100%问题
            seekBarSwipe.secondaryProgress = seekBarSwipe.max
        } else {
            // Buffered percentage times ten, so 40 percent becomes 400.
            seekBarSwipe.secondaryProgress = percent * 10
        }
        // Only the first call sets the total, so later changes to the duration leave the label as
        // it was.
        if (totalTime == null) {
            Log.i("aaa", "setProgress:$duration ")
            totalTime = PlayerUtils.stringForTime(duration)
        }
        updatePos(position)
    }

    /**
     * Fills the total label, the current-time label, and the combined "current/total" label shown
     * during drags, with the current time colored white.
     */
    private fun updatePos(pos: Int) {
        val timeString = PlayerUtils.stringForTime(pos)
        if (timeString == null || totalTime == null) return
        totalTimeTv.text = totalTime
        curTimeTv.text = SpannableStringBuilder(timeString).apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#ffffff")), 0, timeString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvVideoTime.text = SpannableStringBuilder(timeString).apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#ffffff")), 0, timeString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.append("/").append(totalTime)
    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    /**
     * Reacts only to user drags, mapping progress back to a position: duration 200000, progress
     * 250 and max 1000 give 50000. This keeps the labels live while setProgress is suppressed.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        // Multiplying in Long before dividing keeps precision for long durations.
        var newPosition = (mControlWrapper?.duration ?: 0L) * progress / seekBarSwipe.max
        updatePos(newPosition.toInt())
    }

    /**
     * Stopping progress and fade-out keeps the thumb and controls steady and visible during the
     * drag.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        seekBar?.thumb = ContextCompat.getDrawable(context, R.drawable.dkplayer_seekbar_thumb_pressed)
        mIsDragging = true
        mControlWrapper?.stopProgress()
        mControlWrapper?.stopFadeOut()
        timeShow?.invoke(true)
        tvVideoTime.visible()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Swaps back to the normal thumb two seconds after release.
        seekBar?.postDelayed({
            seekBar.thumb = ContextCompat.getDrawable(context, R.drawable.dkplayer_seekbar_thumb_normal)
        }, 2000)
        // Uses the same mapping as onProgressChanged. The seek happens before mIsDragging is
        // cleared and progress updates restart.
        var newPosition: Long = (mControlWrapper?.duration ?: 0L) * (seekBar?.progress ?: 0) / seekBarSwipe.max
        mControlWrapper?.seekTo(newPosition)
        mIsDragging = false
        mControlWrapper?.startProgress()
        mControlWrapper?.startFadeOut()
        timeShow?.invoke(false)
        tvVideoTime.gone()
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    /**
     * Stores the callback that onStartTrackingTouch and onStopTrackingTouch invoke.
     */
    fun setTimeSHow(show: (Boolean) -> Unit) {
        this.timeShow = show
    }

}
