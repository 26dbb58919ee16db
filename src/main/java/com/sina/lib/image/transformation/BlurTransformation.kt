package com.sina.lib.image.transformation

import android.content.Context

/**
 * 高斯模糊：radius 为模糊半径，由 glide-transformations 完成。
 */
class BlurTransformation(context: Context, radius: Int) :
    jp.wasabeef.glide.transformations.BlurTransformation(radius)
