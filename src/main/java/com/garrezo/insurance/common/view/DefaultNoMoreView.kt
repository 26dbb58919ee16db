package com.garrezo.insurance.common.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.garrezo.insurance.common.databinding.LayoutNoMoreFootViewBinding

/**
 * The "no more" footer added under a list once its last page has loaded.
 */
class DefaultNoMoreView(context: Context) : FrameLayout(context) {

    private val binding = LayoutNoMoreFootViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Colour of the footer text, as "#RRGGBB".
     */
    fun setColor(color: String) {
        // parseColor also accepts #AARRGGBB and named colours. Any other string throws
        // IllegalArgumentException.
        binding.tvNoMore.setTextColor(Color.parseColor(color))
    }
}
