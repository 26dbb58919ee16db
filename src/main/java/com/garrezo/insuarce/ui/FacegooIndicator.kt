/*
 * Draws a row of rounded-rect page sliders that follow a ViewPager, with the current page's slider
 * wider and in the checked color. setViewPager registers this view as page-change and
 * adapter-change listener. Those callbacks write the page count, current index and scroll offset
 * into the shared IndicatorOptions object and call invalidate. onMeasure sizes the row from the
 * same options and onDraw lays each slider out from them, so the options must be filled before
 * measuring. While scrolling, the current slider shrinks and fades as the next one, or the first
 * one after the last page, grows and takes the checked color.
 */
package com.garrezo.insuarce.ui

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class FacegooIndicator @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

    private val mPaint = Paint().apply {
        isAntiAlias = true
    }

    private var viewPager: ViewPager? = null

    private var argbEvaluator: ArgbEvaluator? = ArgbEvaluator()

    private var maxWidth = 0f
    private var minWidth = 0f

    private var mRectF = RectF()

    fun setViewPager(viewPager: ViewPager?) {
        viewPager?.let {
            // Passing the ViewPager that is already set does nothing, so its listeners are not
            // added a second time; a null argument throws instead.
            if (this.viewPager != viewPager) {
                this.viewPager = viewPager
                viewPager.addOnPageChangeListener(this)
                viewPager.addOnAdapterChangeListener(this)
            }
        } ?: run {
            throw IllegalArgumentException("ViewPager can not be null")
        }
    }

    override fun onPageScrolled(pos: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val pageSize = viewPager?.adapter?.realCount ?: 0
        // The adapter position is reduced modulo the real page count so a looped adapter maps back
        // to a slider index; for example, real count 4 and position 1001 give slider 1.
        val toEntity = pos % pageSize
        IndicatorOptions.apply {
            // slideProgress is the fraction of the way toward the next page, and drawScaleSlider
            // uses it to size and color the sliders.
            slideProgress = positionOffset
            currentPosition = toEntity
        }
        invalidate()
    }

    override fun onPageSelected(pos: Int) {
        val pageSize = viewPager?.adapter?.realCount ?: 0
        val toEntity = pos % pageSize
        IndicatorOptions.currentPosition = toEntity
        invalidate()
    }

    override fun onAdapterChanged(vp: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
        // Only the ViewPager given to setViewPager may report adapter changes; a change from any
        // other ViewPager throws.
        if (vp != viewPager) {
            throw IllegalStateException("ViewPager changed")
        }
        IndicatorOptions.pageSize = newAdapter!!.realCount
        if (newAdapter.count > 0) {
            // With real count 4 the start item is 1000, and 1000 % 4 is 0, so a looped pager
            // begins on the first slider.
            if (newAdapter.isLoop) {
                // Start in the middle of the looped range so the user can scroll both ways
                viewPager?.currentItem = newAdapter.realCount * 250
            } else {
                onPageSelected(0)
            }
        }
        // Hidden for zero or one real page, which matches onDraw drawing nothing below two pages.
        visibility = if (newAdapter.realCount <= 1) GONE else VISIBLE
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    init {
        mPaint.isAntiAlias = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // maxWidth and minWidth must be set before measureWidth reads them.
        maxWidth = IndicatorOptions.normalSliderWidth.coerceAtLeast(IndicatorOptions.checkedSliderWidth)
        minWidth = IndicatorOptions.normalSliderWidth.coerceAtMost(IndicatorOptions.checkedSliderWidth)
        setMeasuredDimension(measureWidth(), measureHeight())
    }

    private fun measureHeight(): Int {
        // The slider height is truncated to Int and one pixel is added.
        return IndicatorOptions.sliderHeight.toInt() + 1
    }

    private fun measureWidth(): Int {
        val pageSize = IndicatorOptions.pageSize
        // One wide slider plus (pageSize - 1) narrow sliders and gaps; for example, normal 8,
        // checked 20, gap 4 and 3 pages give 20 + 8 + 16 = 44.
        return (maxWidth + IndicatorOptions.sliderGap * (pageSize - 1).toFloat() + minWidth * (pageSize - 1).toFloat()).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        val pageSize = IndicatorOptions.pageSize
        if (pageSize > 1) {
            for (i in 0 until pageSize) {
                drawScaleSlider(canvas, i)
            }
        }
    }

    private fun drawScaleSlider(canvas: Canvas, i: Int) {
        val checkedSliderColor = IndicatorOptions.checkedSliderColor
        val sliderGap = IndicatorOptions.sliderGap
        val sliderHeight = IndicatorOptions.sliderHeight
        val currentPosition = IndicatorOptions.currentPosition
        val normalSliderWidth = IndicatorOptions.normalSliderWidth
        val checkedSliderWidth = IndicatorOptions.checkedSliderWidth
        // Sliders before the current one sit at i * (normal + gap); when the current slider is the
        // last, they shift right by however much slider 0 has grown, so the row stays packed while
        // wrapping.
        if (i < currentPosition) {
            mPaint.color = IndicatorOptions.normalSliderColor
            val left = if (currentPosition == IndicatorOptions.pageSize - 1) {
                normalSliderWidth * i + sliderGap * i + (checkedSliderWidth - normalSliderWidth) * IndicatorOptions.slideProgress
            } else {
                normalSliderWidth * i + sliderGap * i
            }
            mRectF.set(left, 0f, left + normalSliderWidth, sliderHeight)
            drawRoundRect(canvas, sliderHeight, sliderHeight)
        } else if (i == currentPosition) {
            mPaint.color = IndicatorOptions.checkedSliderColor
            val sliderProgress = IndicatorOptions.slideProgress
            if (currentPosition == IndicatorOptions.pageSize - 1) {
                mPaint.color = argbEvaluator?.evaluate(sliderProgress, checkedSliderColor, IndicatorOptions.normalSliderColor) as Int
                val left = (IndicatorOptions.pageSize - 1) * (sliderGap + normalSliderWidth) + checkedSliderWidth
                // The last slider keeps its right edge fixed, and its left edge moves right as it
                // shrinks from checked to normal width.
                mRectF.set(left - checkedSliderWidth + (checkedSliderWidth - normalSliderWidth) * sliderProgress, 0f, left, sliderHeight)
                drawRoundRect(canvas, sliderHeight, sliderHeight)
            } else {
                // The left edge stays fixed while the width shrinks from checked toward normal and
                // the color fades toward normal; at progress 1 nothing is drawn here.
                if (sliderProgress < 1) {
                    mPaint.color = argbEvaluator?.evaluate(sliderProgress, checkedSliderColor, IndicatorOptions.normalSliderColor) as Int
                    val left = i * normalSliderWidth + sliderGap * i
                    mRectF.set(left, 0f, left + normalSliderWidth + (checkedSliderWidth - normalSliderWidth) * (1 - sliderProgress), sliderHeight)
                    drawRoundRect(canvas, sliderHeight, sliderHeight)
                }
            }
            if (currentPosition == IndicatorOptions.pageSize - 1) {
                if (sliderProgress > 0) {
                    mPaint.color = argbEvaluator?.evaluate((1 - sliderProgress), checkedSliderColor, IndicatorOptions.normalSliderColor) as Int
                    // While leaving the last page, slider 0 grows from normal toward checked width
                    // at the start of the row and takes on the checked color.
                    mRectF.set(0f, 0f, normalSliderWidth + 0f + (checkedSliderWidth - normalSliderWidth) * sliderProgress, sliderHeight)
                    drawRoundRect(canvas, sliderHeight, sliderHeight)
                }
            } else {
                if (sliderProgress > 0) {
                    mPaint.color = argbEvaluator?.evaluate((1 - sliderProgress), checkedSliderColor, IndicatorOptions.normalSliderColor) as Int
                    val left = i * normalSliderWidth + sliderGap * i + normalSliderWidth + (sliderGap + checkedSliderWidth)
                    // The next slider keeps its right edge fixed and grows leftward; for example,
                    // with normal 8, checked 20, gap 4, current 0 and progress 0.5, the current
                    // slider spans 0 to 14 and the next spans 18 to 32.
                    mRectF.set(left - normalSliderWidth - (checkedSliderWidth - normalSliderWidth) * sliderProgress, 0f, left, sliderHeight)
                    drawRoundRect(canvas, sliderHeight, sliderHeight)
                }
            }
        } else {
            // The slider right after the current one is drawn by the current one while scrolling
            if (currentPosition + 1 != i || IndicatorOptions.slideProgress == 0f) {
                mPaint.color = IndicatorOptions.normalSliderColor
                // Later sliders are offset by one checked width; for example, with normal 8,
                // checked 20 and gap 4, slider 2 starts at 16 + 8 + 12 = 36.
                val left = i * minWidth + sliderGap * i + (checkedSliderWidth - minWidth)
                mRectF.set(left, 0f, left + minWidth, sliderHeight)
                drawRoundRect(canvas, sliderHeight, sliderHeight)
            }
        }
    }



    private fun drawRoundRect(canvas: Canvas, rx: Float, ry: Float) {
        canvas.drawRoundRect(mRectF, rx, ry, mPaint)
    }

}

/**
 * Multiplies by the system display density; for example, at density 3, 4f becomes 12f.
 */
fun Float.dp2px(): Float {
    return this * Resources.getSystem().displayMetrics.density
}
