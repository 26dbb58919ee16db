/*
 * Rotates through a list of comment strings in a TextSwitcher, showing each for eight seconds. The
 * view is its own ViewFactory and supplies the TextViews the switcher alternates between.
 * setComments cancels any running rotation and restarts it. The restart launches a main-dispatcher
 * loop that wraps the current string in a colour span, sets it, waits, then advances the index.
 */
package com.garrezo.business.main.home.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import com.garrezo.lib.ext.scope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CommentTextSwitcher @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?,
) : TextSwitcher(context, attrs), ViewSwitcher.ViewFactory {

    init {
        this.setFactory(this)
    }

    private var job: Job? = null
    private var comments: List<String>? = null
    private var index: Int = -1

    fun setComments(comments: List<String>?) {
        this.comments = comments
        job?.cancel()
        start()
    }

    private fun start() {
        // A null or empty list starts no loop, so the previous rotation just stays cancelled.
        if ((comments?.size ?: 0) <= 0) return
        index = 0
        job = scope.launch(Dispatchers.Main) {
            while (isActive) {
                // Wraps after the last comment: with 3 comments the index runs 0, 1, 2, 0.
                if (index >= (comments?.size ?: 0)) {
                    index = 0
                }
                val htmlText = SpannableStringBuilder().apply {
                    append(
                        comments?.getOrNull(index) ?: "",
                        ForegroundColorSpan(Color.parseColor("#FF000000")),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                this@CommentTextSwitcher.setText(htmlText)
                delay(8000)
                index += 1
            }
        }
    }

    override fun makeView(): View {
        return TextView(context).apply {
            setTextColor(Color.parseColor("#FFFF00ff"))
            textSize = 13f
        }
    }

}
