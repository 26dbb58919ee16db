/*
 * Scales, fades and slides pages of either a ViewPager or a ViewPager2, since it implements both
 * transformer interfaces. Pages with position above 1 are left unchanged.
 */
package com.garrezo.business.main.home.widget

import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ZoomOutPageTransformer(private val padding: Int = 40, private val minScale: Float = 0.85f) :
    ViewPager2.PageTransformer, ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        val density = view.resources.displayMetrics.density
        // Converts padding from dp to pixels: 40 at density 2 gives 80.5.
        val paddingPx = padding * density + 0.5f

        if (position <= 1) {
            // Scale falls linearly from 1 at the centre, so position 0.1 gives 0.9, and is clamped
            // at minScale beyond 0.15.
            val scaleFactor = (minScale).coerceAtLeast(1 - abs(position))
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2

            view.translationX = if (position < 0) {
                horzMargin - vertMargin / 2
            } else {
                horzMargin + vertMargin / 2
            }

            // Scale the page down (between minScale and 1)
            view.translationX = -position * paddingPx * 2
            // Alpha maps scale from minScale..1 onto 0.85..1; scale 0.9 gives 0.9.
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor

            // Fade the page relative to its size.
            view.alpha = (0.85f +
                    (scaleFactor - minScale) /
                    (1 - minScale) * (1 - 0.85f))
        }
    }

}
