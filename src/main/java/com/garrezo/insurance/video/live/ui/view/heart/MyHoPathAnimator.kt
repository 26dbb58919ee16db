/*
 * Animates a heart view floating away inside a parent. start attaches the child at the configured
 * heart size and plays a FloatAnimation along the path from createPath, which receives mCounter so
 * the path can depend on how many hearts are in flight. mCounter rises when an animation starts
 * and falls when it ends, and the child is then removed on the main thread.
 */
package com.garrezo.insurance.video.live.ui.view.heart

import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MyHoPathAnimator(config: Config) : AbstractPathAnimator(config) {

    companion object {
        /**
         * Maps sourceRange linearly from [min, max] onto [minAim, maxAim]; for example 0.5 in [0,
         * 1] onto [0.2, 1.1] gives 0.65.
         */
        private fun scale(sourceRange: Double, min: Double, max: Double, minAim: Double, maxAim: Double): Float {
           return ((sourceRange - min) / (max - min) * (maxAim - minAim) + minAim).toFloat()
        }
    }

    private val mCounter = AtomicInteger(0)

    override fun start(child: View, parent: ViewGroup) {
        parent.addView(child, ViewGroup.LayoutParams(mConfig.heartWidth, mConfig.heartHeight))
        val animation = FloatAnimation(createPath(mCounter, parent, 2), randomRotation(), parent, child)
        animation.interpolator = LinearInterpolator()
        animation.duration = mConfig.animDuration
        animation.interpolator = LinearInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mCounter.incrementAndGet()
            }

            override fun onAnimationEnd(animation: Animation) {
                // Removal is dispatched as a coroutine on the main thread, so it runs after this
                // callback returns instead of during it.
                GlobalScope.launch (Dispatchers.Main) {
                    parent.removeView(child)
                }
                mCounter.decrementAndGet()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        child.startAnimation(animation)
    }

    class FloatAnimation(path: Path?, private val mRotation: Float, private val mParent: View, private val mView: View) : Animation() {

        init {
            // The parent is switched to a hardware layer when each animation is built, since it is
            // invalidated on every frame.
            mParent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        private val mPm: PathMeasure = PathMeasure(path, false)
        private val mDistance: Float = mPm.length

        override fun applyTransformation(factor: Float, transformation: Transformation) {
            val matrix = transformation.matrix
            // 0 0.2 0.3 1
            mPm.getMatrix(mDistance * factor, matrix,
                PathMeasure.POSITION_MATRIX_FLAG)
            mView.rotation = mRotation * factor

            // Factor is mapped onto a 3000 ms timeline for the pop-in: below 200 (factor under
            // 1/15) the view grows from 0.2 to 1.1, so factor 1/30 gives 0.65; up to 300 (factor
            // 0.1) it settles from 1.1 to 1.0, then stays at 1.
            val ms = 3000 * factor
            val scale = when {
                ms < 200.0f -> scale(factor.toDouble(), 0.0, 0.06666667014360428, 0.20000000298023224, 1.100000023841858)
                ms < 300.0f -> scale(factor.toDouble(), 0.06666667014360428, 0.10000000149011612, 1.100000023841858, 1.0)
                else -> 1f
            }

            mView.scaleX = scale
            mView.scaleY = scale

            // Opacity falls linearly to 0 at the end, and the parent is invalidated so the moved
            // child is redrawn.
            transformation.alpha = 1.0f - factor
            mParent.invalidate()
        }
    }
}
