/*
 * The area the hearts fly in. Each addHeartDrawable creates a HonorHeartView with the given
 * drawable and passes it, with this layout as parent, to the MyHoPathAnimator's start.
 */
package com.garrezo.insurance.video.live.ui.view.heart

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.garrezo.insurance.common.utils.dp2px

/**
 * 点赞爱心的飞行区域：每次 addHeartDrawable 放出一颗爱心
 */
class HeartHonorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val mAnimator: AbstractPathAnimator =
        MyHoPathAnimator(AbstractPathAnimator.Config(dp2px(36), dp2px(36), 3000L))

    fun addHeartDrawable(@DrawableRes resId: Int) {
        val heart = HonorHeartView(context)
        heart.setDrawable(resId)
        mAnimator.start(heart, this)
    }
}
