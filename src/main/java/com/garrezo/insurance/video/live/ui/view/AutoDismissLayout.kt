/*
 * Fades itself to transparent after 5 seconds without touches, then calls the dismiss listener,
 * and fades back in on the next touch down. dispatchTouchEvent stamps the time of every event and
 * drives the fading. onTouchEvent splits the view into left and right halves, reports vertical
 * drags in each half as increase or decrease, and turns a short tap into performClick. Double taps
 * go through the GestureDetector. Each listener is optional and is checked with isInitialized
 * before use.
 */
package com.garrezo.insurance.video.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.abs

class AutoDismissLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts at construction, so the single idle check posted in init counts from when the view
     * was created.
     */
    private var lastTouchTime = System.currentTimeMillis()
    private lateinit var mControlChangeListener: ControlChangeListener
    private lateinit var mDismissListener: OnDismissListener
    private lateinit var mDoubleTapListener: OnDoubleTapListener
    private var lastTouchedY: Float? = null
    private var lastTouchedX: Float? = null
    /**
     * 1 for the left half of the view and 2 for the right; null between gestures.
     */
    private var touchedSection: Int? = null
    private val mSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val detector = GestureDetector(context,object: GestureDetector.SimpleOnGestureListener(){

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            if (::mDoubleTapListener.isInitialized){
                mDoubleTapListener.onDoubleTap()
            }
            return true
        }
    })

    init {
        postDelayed({
            if (System.currentTimeMillis()-lastTouchTime>=5000){
                animate().alpha(0f).setDuration(500).setInterpolator(FastOutSlowInInterpolator()).withEndAction {
                    if (::mDismissListener.isInitialized){
                        mDismissListener.onDismiss()
                    }
                }.start()
            }
        }, 5000)
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true below reports each event as handled to the parent, whatever the children
        // did.
        super.dispatchTouchEvent(ev)
        lastTouchTime = System.currentTimeMillis()
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (alpha != 1f) {
                    animate().alpha(1f).setDuration(500).setInterpolator(FastOutLinearInInterpolator()).start()
                }
            }
            MotionEvent.ACTION_UP -> {
                // Each lift posts its own check, and only a check that finds 5000 ms with no touch
                // fades out: lift at 0 s and touch again at 3 s, and the check at 5 s sees 2 s
                // idle and does nothing.
                postDelayed({
                    if (alpha!=0f&&System.currentTimeMillis()-lastTouchTime>=5000){
                        animate().alpha(0f).setDuration(500).setInterpolator(FastOutSlowInInterpolator()).withEndAction {
                            if (::mDismissListener.isInitialized){
                                mDismissListener.onDismiss()
                            }
                        }.start()
                    }
                }, 5000)
            }
        }
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        detector.onTouchEvent(event)
        when(event?.action){
            MotionEvent.ACTION_DOWN->{
                touchedSection = if(event.x<width/2) 1 else 2
                lastTouchedY = event.y
                lastTouchedX = event.x
            }
            MotionEvent.ACTION_MOVE->{
                // The reference y advances only when a step is reported, so with a slop of 8 a
                // drag from 100 to 95 to 90 reports one increase at 90.
                if (abs(event.y-lastTouchedY!!)<mTouchSlop){
                    return true
                }
                // A smaller y means the finger moved up, which is reported as increase = true.
                if (event.y<lastTouchedY?:0f){
                    if (::mControlChangeListener.isInitialized){
                        mControlChangeListener.onControlChanged(touchedSection!!,true)
                    }
                }else{
                    if (::mControlChangeListener.isInitialized){
                        mControlChangeListener.onControlChanged(touchedSection!!,false)
                    }

                }
                lastTouchedY = event.y
            }
            MotionEvent.ACTION_UP->{
                Log.i("auto","onTouchEvent: ${abs(event.y-(lastTouchedY?:0f))} ${event.x-lastTouchedX!!} $mSlop")
                // A tap needs the finger to end within the slop of the down x and of the last
                // reported y.
                if (abs(event.y-(lastTouchedY?:0f))<mSlop&&abs(event.x-(lastTouchedX?:0f))<mSlop){
                    performClick()
                }
                lastTouchedY = null
                touchedSection = null
            }
        }
        return true
    }

    private val mTouchSlop: Int

    init {
         mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    fun setControlChangeListener(listener: ControlChangeListener){
        mControlChangeListener = listener
    }

    fun setOnDismissListener(listener: OnDismissListener){
        mDismissListener = listener
    }

    fun setOnDoubleTapListener(listener: OnDoubleTapListener){
        mDoubleTapListener = listener
    }



    /**
     * Hides the layout at once on a tap, skipping the fade and the dismiss listener; the next
     * touch down fades it back in.
     */
    fun setClick() {
        setOnClickListener {
            if (alpha != 0f) {
                alpha = 0f
            }
            Log.i("auto","setClick:alpha ")
        }
    }

    interface ControlChangeListener{
        fun onControlChanged(section:Int,increase:Boolean)
    }

    interface OnDismissListener{
        fun onDismiss()
    }

    interface OnDoubleTapListener{
        fun onDoubleTap()
    }

}
