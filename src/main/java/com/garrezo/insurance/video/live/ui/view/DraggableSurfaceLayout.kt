/*
 * A DrawerLayout that keeps the overlays in its end-side drawer. init clears the scrim so the
 * video behind is never dimmed, and openDrawer() shows the end drawer without animation.
 */
package com.garrezo.insurance.video.live.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * 直播画面上的浮层（聊天、商品等）放在右侧抽屉里，向右拖动即可收起浮层只看画面，
 * 左滑再拉回；抽屉不遮暗画面。
 */
class DraggableSurfaceLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DrawerLayout(context, attrs) {

    init {
        setScrimColor(Color.TRANSPARENT)
    }

    /** 立即打开浮层（无动画） */
    fun openDrawer() {
        openDrawer(GravityCompat.END, false)
    }

    /**
     * An open subclass that adds nothing, so listeners can extend it and override only the
     * callbacks they need.
     */
    open class SimpleDrawerListener : DrawerLayout.SimpleDrawerListener()
}
