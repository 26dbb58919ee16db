/*
 * Advances a ViewPager every five seconds through a self-rescheduling main-thread message,
 * bouncing between the first and last page. startAutoScroll queues the first tick when the
 * adapter's autoScroll extension is true and there are at least two pages; touches and
 * stopAutoScroll pause it, and detaching drops any pending tick.
 */
package com.garrezo.insuarce.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

open class AutoScrollViewPager : ViewPager {
    private var pauseAutoScroll = false
    private val LOOP_DURATION = 5000L
    /**
     * True moves forward; turns false at the last page and true again at the first.
     */
    private var dir = true
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SCROLL_TO_NEXT -> {
                    // Clears other queued ticks so the reschedule below leaves a single pending
                    // one.
                    if (hasMessages(MSG_SCROLL_TO_NEXT)) {
                        removeMessages(MSG_SCROLL_TO_NEXT)
                    }
                    // A paused tick returns before rescheduling, ending the chain until
                    // startAutoScroll queues a new one.
                    if (pauseAutoScroll) return
                    if ((adapter?.count?:0) <= 0) return
                    // Example: with 4 pages, reaching page 3 reverses direction, so the next pages
                    // are 2, 1, 0, then forward again.
                    if (currentItem == adapter!!.count - 1) {
                        dir = false
                    } else if (currentItem == 0) {
                        dir = true
                    }
                    if (dir) {
                        setCurrentItem(currentItem + 1, true)
                    } else {
                        setCurrentItem(currentItem - 1, true)
                    }
                    sendMessageDelayed(Message.obtain(this, MSG_SCROLL_TO_NEXT), LOOP_DURATION)
                }
            }
        }
    }

    fun startAutoScroll() {
        if (adapter!!.count <= 1) {
            Log.i("ViewPager", "only one child can not scroll")
            return
        }
        val adapter = adapter
        if(adapter==null || !adapter.autoScroll) return
        val msg = Message.obtain(mHandler, MSG_SCROLL_TO_NEXT)
        mHandler.sendMessageDelayed(msg, LOOP_DURATION)
        pauseAutoScroll = false
        dir = true
    }

    fun stopAutoScroll() {
        pauseAutoScroll = true
        mHandler.removeMessages(MSG_SCROLL_TO_NEXT)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Pauses while the pager intercepts a drag and clears the flag otherwise.
        pauseAutoScroll = super.onInterceptTouchEvent(ev)
        return pauseAutoScroll
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> stopAutoScroll()
            MotionEvent.ACTION_UP -> startAutoScroll()
            MotionEvent.ACTION_MOVE -> stopAutoScroll()
            MotionEvent.ACTION_CANCEL -> startAutoScroll()
        }
        return super.onTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeMessages(MSG_SCROLL_TO_NEXT)
    }
    companion object {
        private const val MSG_SCROLL_TO_NEXT = 100
    }
}
