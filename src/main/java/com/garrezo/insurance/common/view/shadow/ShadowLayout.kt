/*
 * Frame that gets a white background with an 8dp corner radius unless the layout already set a
 * background, and always a 3dp elevation.
 */
package com.garrezo.insurance.common.view.shadow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A card frame: white rounded background with a soft shadow under its content.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        val density = resources.displayMetrics.density
        if (background == null) {
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 8 * density
            }
        }
        // The elevation shadow follows the background's outline, so a custom background also sets
        // the shadow's shape.
        elevation = 3 * density
    }
}
