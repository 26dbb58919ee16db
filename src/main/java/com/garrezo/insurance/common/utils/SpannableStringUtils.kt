/*
 * Builds a styled string one segment at a time: getBuilder opens the first segment, the setters
 * style the current one, append commits it and opens the next, and create commits the last one and
 * returns the result.
 */
package com.garrezo.insurance.common.utils

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.garrezo.insurance.common.injector.Injector

/**
 * 分段拼接富文本：样式作用于最近一次 getBuilder/append 的那段文字。
 */
object SpannableStringUtils {

    fun getBuilder(text: CharSequence): Builder = Builder(text)

    class Builder(private var text: CharSequence) {
        private val builder = SpannableStringBuilder()
        private var foregroundColor: Int? = null
        private var bitmap: Bitmap? = null

        fun setForegroundColor(color: Int): Builder {
            foregroundColor = color
            return this
        }

        fun setBitmap(bitmap: Bitmap?): Builder {
            this.bitmap = bitmap
            return this
        }

        fun append(text: CharSequence): Builder {
            applyLast()
            this.text = text
            return this
        }

        fun create(): SpannableStringBuilder {
            applyLast()
            return builder
        }

        // Appends the pending text at the builder's end and spans exactly that range; e.g. after
        // "ab", a red "cd" gets a colour span over 2..4.
        private fun applyLast() {
            val start = builder.length
            builder.append(text)
            val end = builder.length
            foregroundColor?.let {
                builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            bitmap?.let {
                builder.setSpan(ImageSpan(Injector.applicationContext, it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Styles are reset so they never carry into the next segment, and with the text
            // cleared a second create() appends nothing and returns the same builder.
            text = ""
            foregroundColor = null
            bitmap = null
        }
    }
}
