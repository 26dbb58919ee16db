/*
 * Base class for the floating-heart animation. It holds heart size and duration in Config,
 * supplies a random tilt and a cubic Bézier path from bottom centre upward, and leaves start to
 * subclasses. A subclass receives each heart view and its parent.
 */
package com.garrezo.insurance.video.live.ui.view.heart

import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger

/**
 * 点赞爱心的飞行路径：从底部中间出发，沿随机弯曲的曲线飞到顶部
 */
abstract class AbstractPathAnimator(protected val mConfig: Config) {

    private val mRandom = Random()

    class Config(
        var heartWidth: Int,
        var heartHeight: Int,
        var animDuration: Long
    )

    /** 每颗爱心的随机倾斜角度，-25° 到 25° */
    fun randomRotation(): Float = mRandom.nextFloat() * 50f - 25f

    /**
     * 飞行中的爱心越多（counter），路径的终点越低，factor 为分段数。
     */
    fun createPath(counter: AtomicInteger, view: View, factor: Int): Path {
        val width = view.width
        val height = view.height
        // This is the horizontal range for the random control points. coerceAtLeast(1) keeps
        // nextInt from getting a zero or negative bound when the view is no wider than a heart.
        val spread = (width - mConfig.heartWidth).coerceAtLeast(1)
        val startX = (width - mConfig.heartWidth) / 2f
        val startY = (height - mConfig.heartHeight).toFloat()
        // endY cycles from 0 up to factor heart heights as counter grows. With factor 2 and 36dp
        // hearts, counters 0, 1, 2, 3 end at 0, 36, 72, 0 dp from the top.
        val endY = (counter.get() % (factor + 1)) * mConfig.heartHeight.toFloat()
        // The vertical span is cut in thirds, so the two control points sit one and two thirds of
        // the way up.
        val step = (startY - endY) / 3f
        return Path().apply {
            moveTo(startX, startY)
            cubicTo(
                mRandom.nextInt(spread).toFloat(), startY - step,
                mRandom.nextInt(spread).toFloat(), startY - 2 * step,
                mRandom.nextInt(spread).toFloat(), endY
            )
        }
    }

    abstract fun start(child: View, parent: ViewGroup)
}
