/*
 * Extension helpers for Android views. They give each view a coroutine scope that is cached in a
 * view tag and closed when the view detaches, and a click listener that runs its block on that
 * scope and ignores clicks until the block and a delay finish. Other helpers filter a group's
 * direct children, show a status overlay inflated from a layout, build a grid of horizontal rows
 * inside a LinearLayout, and draw a view in grayscale. The status overlay uses filter, dp2px and
 * screenHeight, and clickSafety depends on getScope and shares the view's tags with it.
 */
package com.garrezo.lib.ext

import android.content.res.Resources
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.lib.R

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 获取协程作用域，View Detached 自动关闭
 */
fun View.getScope(): CoroutineScope {
    // The scope is stored in a view tag, so repeated calls on the same view get the same scope
    // until it detaches.
    val existingScope = getTag(R.id.view_coroutine_scope) as CoroutineScope?
    if (null != existingScope) {
        return existingScope
    }
    // SupervisorJob keeps one failed child from cancelling the others, and
    // Dispatchers.Main.immediate runs a launch at once when the caller is already on the main
    // thread.
    val newScope = CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit
        override fun onViewDetachedFromWindow(v: View) {
            // The listener removes itself and clears the tag, so it fires once per scope, and the
            // next call after a reattach builds a fresh scope and listener.
            removeOnAttachStateChangeListener(this)
            newScope.close()
            setTag(R.id.view_coroutine_scope, null)
        }
    })
    setTag(R.id.view_coroutine_scope, newScope)
    return newScope
}

/**
 * 协程点击事件,防止双击
 */
fun View.clickSafety(
    delay: Long,
    block: View.() -> Unit
) {
    // When the view is bound again, a click job still running from the previous binding is
    // cancelled so it cannot re-enable the view later.
    if (hasOnClickListeners()) {
        val jobTag = getTag(R.id.view_onclick_job)
        if (jobTag is Job && jobTag.isActive) {
            jobTag.cancel()
        }
    }
    // The view starts enabled with no job recorded, so a rebind always leaves it clickable.
    isEnabled = true
    setTag(R.id.view_onclick_job, null)
    setOnClickListener {
        // block is not a suspend function, so the view stays disabled for the block's run time
        // plus the delay. With the default 500 ms, clicks are ignored for 500 ms after block
        // returns. The finally re-enables the view even when block throws or the job is cancelled
        // by detach or rebind.
        val job = getScope().launch {
            isEnabled = false
            try {
                block()
                delay(delay)
            } finally {
                isEnabled = true
                setTag(R.id.view_onclick_job, null)
            }
        }
        // A finished job left in this tag does no harm, because the rebind check only cancels a
        // job that is still active.
        setTag(R.id.view_onclick_job, job)
        // Reports the click to the SensorsData auto-track helper with the clicked view.
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

/**
 * Shortcut that uses a 500 ms lock-out after each click.
 */
fun View.clickSafety(
    block: View.() -> Unit
) = this.clickSafety(500L, block)

/**方法名：filter
 *      介绍：ViewGroup 过滤器
 *
 */
fun ViewGroup.filter(block: (v: View) -> Boolean): List<View> {
    // Checks only direct children, keeps them in index order, and returns an empty list when no
    // child matches.
    val result: MutableList<View> = mutableListOf()
    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)
        if (block(child)) {
            result.add(child)
        }
    }

    return result
}

/**
 * Finds or creates the status overlay, hides its image, text and progress bar, and then shows only
 * the parts the requested status needs. marginType, barHeight and textMsg are used only by the
 * ERROR and NO_CONTENT branches.
 */
fun ViewGroup.presentSpecialState(specialStatus: SpecialStatus,
                                  marginType: Int? = 0,
                                  barHeight: Int? = 0,
                                  textMsg: String? = null) {
    // Finds the overlay by its string tag among direct children, so later calls reuse the same
    // overlay instead of adding another.
    var specialView = filter {
        it.tag == "special_view"
    }.firstOrNull()

    if (specialView == null) {

        specialView = LayoutInflater.from(context)
            .inflate(R.layout.layout_special_status, this, false).apply {
                tag = "special_view"
            }

        // A LinearLayout loses all its children, so the overlay replaces its content. A
        // FrameLayout gets the overlay on top with its inflated params, a ConstraintLayout gets it
        // at full size, and any other container throws IllegalStateException.
        when (this) {
            is FrameLayout -> {
                addView(specialView)
            }
            is LinearLayout -> {
                removeAllViews()
                addView(specialView)
            }
            is ConstraintLayout -> {
                addView(specialView, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                ))
            }
            else -> {
                error("${this.javaClass.name}不支持Special View")
            }
        }
    }

    specialView?.apply {

        // Resetting all three inner views first keeps parts from an earlier status from staying
        // visible.
        specialView.findViewById<AppCompatImageView>(R.id.stateImage).visibility = View.GONE
        specialView.findViewById<TextView>(R.id.stateText).visibility = View.GONE
        specialView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

        when (specialStatus) {
            SpecialStatus.ERROR -> {
                specialView.findViewById<AppCompatImageView>(R.id.stateImage).setImageResource(R.drawable.icon_progress_error)
                // The cast requires the image's parent in the layout to be a LinearLayout. Example
                // at density 2 with screenHeight 2000: 137dp is 274, and 0.15*1726 gives 258.
                // marginType 1 adds barHeight plus 80, so 338 when barHeight is 0. The 40dp
                // fallback applies only when null is passed.
                if (marginType != null && marginType == 1){
                    (specialView.findViewById<AppCompatImageView>(R.id.stateImage).layoutParams as LinearLayout.LayoutParams).topMargin = (0.15*(screenHeight-137.dp2px())).toInt()+(barHeight ?: 40.dp2px())+40.dp2px()
                } else {
                    (specialView.findViewById<AppCompatImageView>(R.id.stateImage).layoutParams as LinearLayout.LayoutParams).topMargin = (0.15*(screenHeight-137.dp2px())).toInt()
                }

                "别慌！检查网络正常后再试试".also {
                    specialView.findViewById<TextView>(R.id.stateText).text = it
                }
                specialView.findViewById<AppCompatImageView>(R.id.stateImage).visibility = View.VISIBLE
                specialView.findViewById<TextView>(R.id.stateText).visibility = View.VISIBLE
                specialView.visibility = View.VISIBLE
            }
            // NORMAL hides the whole overlay; its inner views are already hidden.
            SpecialStatus.NORMAL -> {
                specialView.visibility = View.GONE
            }
            // LOADING shows the overlay with only the progress bar.
            SpecialStatus.LOADING -> {
                specialView.visibility = View.VISIBLE
                specialView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            }
            SpecialStatus.NO_CONTENT -> {
                specialView.findViewById<AppCompatImageView>(R.id.stateImage).setImageResource(R.drawable.icon_progress_empty)
                // marginType -1 gives a 30dp top margin and anything else 68dp, which is 90 or 204
                // px at density 3.
                if(marginType != null && marginType == -1){
                    (specialView.findViewById<AppCompatImageView>(R.id.stateImage).layoutParams as LinearLayout.LayoutParams).topMargin = 30.dp2px()
                } else {
                    (specialView.findViewById<AppCompatImageView>(R.id.stateImage).layoutParams as LinearLayout.LayoutParams).topMargin = 68.dp2px()
                }

                (textMsg ?: "这里是空的～").also {
                    // textMsg replaces the default message only for NO_CONTENT.
                    specialView.findViewById<TextView>(R.id.stateText).text = it
                }
                specialView.findViewById<AppCompatImageView>(R.id.stateImage).visibility = View.VISIBLE
                specialView.findViewById<TextView>(R.id.stateText).visibility = View.VISIBLE
                specialView.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }
}

/**
 * Uses the system density and truncates, so 137 at density 2.75 gives 376.75, which becomes 376.
 */
fun Int.dp2px(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

/**
 * Read from the system display metrics on each access, not cached.
 */
val screenHeight get() = Resources.getSystem().displayMetrics.heightPixels

/**方法名：bindGridData
 *      介绍：横向栅格化
 *
 */
fun <T> LinearLayout.bindGridData(
        data: List<T>,
        @LayoutRes layoutId: Int,
        horizontalSpace: Int = 0,
        verticalSpace: Int = 0,
        column: Int = 4,
        backColor: String = "#FFFFFF",
        bindCallback: (v: View,data: T,i: Int) -> Unit
){
    // Rounds up to whole rows. For example, 10 items in 4 columns make 3 rows, and the last row
    // holds 2 items and 2 fillers.
    val rows = ceil(data.size / column.toFloat()).toInt()

    // Empty data adds nothing, and existing children are never removed, so repeated calls append
    // more rows.
    if (rows > 0) {
        for (row in 0 until rows) {
            LinearLayout(this.context).apply {
                orientation = LinearLayout.HORIZONTAL
                setBackgroundColor(Color.parseColor(backColor))
            }.also {
                val rowLayout = it

                //加载布局
                LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                    gravity = Gravity.CENTER

                    // The vertical gap goes only above rows after the first.
                    if (verticalSpace > 0 && row > 0) {
                        topMargin = verticalSpace
                    }
                }.also {
                    val layoutParam = it

                    // i is the global index into data, covering this row's slice from column*row
                    // to column*(row+1).
                    for (i in column * row until column * (row + 1)) {
                        if (i >= data.size) {
                            // Filler cells take an equal share of width, so a short last row keeps
                            // the same column widths as full rows.
                            val dataItem = View(this@bindGridData.context).apply {
                                setBackgroundColor(Color.parseColor(backColor))
                            }

                            LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            ).apply {
                                weight = 1f
                                // Every cell except the first in its row gets the horizontal gap
                                // on its left.
                                if (i != column * row) {
                                    leftMargin = horizontalSpace
                                }
                            }.also {
                                val paramItem = it
                                //添加填充空白
                                rowLayout.addView(dataItem, paramItem)
                            }
                        } else {
                            val dataItemLayoutRes = data[i]
                            val dataLayoutResId = layoutId

                            // The cell is inflated against rowLayout without attaching it, then
                            // added with width 0 and weight 1 so all columns share the width
                            // equally.
                            val dataItem = LayoutInflater.from(this@bindGridData.context)
                                    .inflate(dataLayoutResId, rowLayout, false).apply {
                                        setBackgroundColor(Color.parseColor(backColor))
                                    }

                            LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                weight = 1f
                                if (i != column * row) {
                                    leftMargin = horizontalSpace
                                }
                            }.also {
                                val paramItem = it

                                rowLayout.addView(dataItem, paramItem)
                            }

                            // The callback runs after the cell is added and receives the global
                            // index, not the column.
                            bindCallback(dataItem,dataItemLayoutRes,i)
                        }
                    }
                }.also {
                    //添加layout
                    addView(rowLayout, it)
                }
            }
        }
    }
}

/**
 * 设置控件为不饱和
 */
fun View.saturation0() {
    //set saturation 0
    val paint = android.graphics.Paint()
    // Saturation 0 turns colors to gray. The hardware layer draws the view through this paint's
    // color filter and replaces any layer type set before.
    val array = android.graphics.ColorMatrix()
    array.setSaturation(0f)
    val cf = android.graphics.ColorMatrixColorFilter(array)
    paint.colorFilter = cf
    setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

val View.scope: CoroutineScope
    /**
     * The JvmName keeps this getter from clashing on the JVM with the getScope extension
     * function's signature.
     */
    @JvmName("scopeOf") get() = getScope()
