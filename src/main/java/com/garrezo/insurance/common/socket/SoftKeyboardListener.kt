/*
 * Detects the soft keyboard opening and closing for an activity by comparing its content root's
 * visible window height across global layouts. Construction attaches the listener to the root's
 * view tree observer, so the content frame must already hold a child; it stays attached until
 * unRegister runs. Each changed height becomes the baseline for the next comparison.
 */
package com.garrezo.insurance.common.socket

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.garrezo.insurance.common.utils.getStatusBarHeight

class SoftKeyboardListener(
    val onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener?,
    private val activity: Activity
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 用来记录rootView可见的高度
     */
    private var rootViewVisibleHeight = 0

    /**
     * activity的根布局
     */
    private val rootView: View? = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)

    fun unRegister() {
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    init {
        rootView!!.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {

        //获取当前根视图在屏幕上显示的大小  
        if (rootView == null) return

        if (onSoftKeyBoardChangeListener == null) return

        val r = Rect()

        this.rootView.getWindowVisibleDisplayFrame(r)

        val visibleHeight = r.height()

        // The first layout only sets the baseline and reports an already open keyboard as the gap
        // below the root's bottom minus the status bar: bottom 2000, status bar 80 and visible
        // 1200 give keyBoardShow(720).
        if (this.rootViewVisibleHeight == 0) {
            this.rootViewVisibleHeight = visibleHeight
            val i = rootView.bottom - getStatusBarHeight()
            if (rootViewVisibleHeight < i) {
                onSoftKeyBoardChangeListener.keyBoardShow(i - rootViewVisibleHeight)
            }
            return
        }

        //根视图显示高度没有变化，可以看作软键盘显示/隐藏状态没有改变

        if (rootViewVisibleHeight == visibleHeight) {
            return
        }

        //根视图显示高度变小超过200，可以看作软键盘显示了  
        if (rootViewVisibleHeight - visibleHeight > 200) {
            onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight)
        } else if (visibleHeight - rootViewVisibleHeight > 200) {
            //根视图显示高度变大超过200，可以看作软键盘隐藏了  
            onSoftKeyBoardChangeListener.keyBoardHide()
        }
        this.rootViewVisibleHeight = visibleHeight

    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide()
    }

}
