/*
 * Text view that counts up to a number. showNumberWithAnimation stores a format pattern and starts
 * an ObjectAnimator on the "number" property, which calls setNumber on every frame to reformat the
 * text.
 */
package com.garrezo.business.main.vip.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 *
 * 数值增长动画
 */
class CountNumberView(context: Context?, attrs: AttributeSet?) :
    AppCompatTextView(context!!, attrs) {
    private var number = 0f
    private val duration: Int = 500
    private var regex: String ? = null

    // Invoked through reflection by the "number" ObjectAnimator
    fun setNumber(number: Float) {
        this.number = number
        // regex is set only by showNumberWithAnimation, so calling setNumber before it throws
        // NullPointerException.
        text = String.format(regex!!, number)
    }

    fun showNumberWithAnimation(number: Float, regex: String = INTREGEX) {
        this.regex = regex
        val animator = ObjectAnimator.ofFloat(this, "number", 0f, number)
        animator.duration = duration.toLong()
        // Counting begins 1.5 s after start and runs 0.5 s from 0 to the target.
        animator.startDelay = 1500L
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }

    companion object {
        /**
         * For 12.6, FLOATREGEX gives "12.60" and INTREGEX gives "13".
         */
        const val FLOATREGEX = "%1$01.2f"
        const val INTREGEX = "%1$01.0f"
    }
}
