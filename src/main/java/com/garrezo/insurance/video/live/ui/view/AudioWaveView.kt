/*
 * Draws three white bars along the bottom edge, each topped at a random height, as a jumping level
 * meter. onMeasure splits the width into three equal columns with fixed gaps, and onDraw rolls new
 * heights on every frame and schedules its own next frame.
 */
package com.garrezo.insurance.video.live.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.garrezo.insurance.common.utils.dp2px
import java.util.Random

class AudioWaveView:View{

    private var rectWidth = 0   //矩形宽度
    private var viewWidth = 2
    private var viewHeight = 10
    private val columnCount = 3 //波形中竖条个数
    private val space = dp2px(3)    //竖条间距

    private lateinit var random: Random //随机高度
    private var randomHeight = 0
    private lateinit var paint:Paint
    /**
     * Allocated once in init and reset on every frame, so drawing creates no new objects.
     */
    private lateinit var rectF1:RectF
    private lateinit var rectF2:RectF
    private lateinit var rectF3:RectF


    constructor(context: Context?):super(context){
        init()
    }


    constructor(context: Context?,attrs: AttributeSet?):super(context,attrs){
        init()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The width left after the two gaps is split three ways: a 60 px view with 9 px gaps gives
        // (60-18)/3 = 14 px bars.
        rectWidth = (viewWidth-space*(columnCount-1))/columnCount
    }

    private fun init(){
        paint = Paint().apply {
            color = Color.WHITE
        }
        paint.style = Paint.Style.FILL
        random = Random()
        initRect()
    }

    private fun initRect(){
        rectF1 = RectF()
        rectF2 = RectF()
        rectF3 = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val startWidth = rectWidth+space
        // nextInt needs a positive bound, so the view must be drawn with a nonzero height; the top
        // falls in 0 until viewHeight, so every bar is at least 1 px tall.
        randomHeight = random.nextInt(viewHeight)
        rectF1.set((0*startWidth).toFloat(),randomHeight.toFloat(),(0*startWidth).toFloat()+rectWidth,viewHeight.toFloat())
        randomHeight = random.nextInt(viewHeight)
        rectF2.set((1*startWidth).toFloat(),randomHeight.toFloat(),(1*startWidth).toFloat()+rectWidth,viewHeight.toFloat())
        randomHeight = random.nextInt(viewHeight)
        rectF3.set((2*startWidth).toFloat(),randomHeight.toFloat(),(2*startWidth).toFloat()+rectWidth,viewHeight.toFloat())
        canvas.drawRect(rectF1,paint)
        canvas.drawRect(rectF2,paint)
        canvas.drawRect(rectF3,paint)
        // Every draw schedules another invalidate 200ms later on the UI thread, so the view keeps
        // redrawing about five times a second for as long as it is attached and drawn.
        postInvalidateDelayed(200)
    }
}
