/*
 * Supplies the player with render views: each createRenderView call wraps a new TextureRenderView
 * in SwipeVideoRenderView, and create() returns a new factory instance.
 */
package com.garrezo.insurance.video.swipe.ui

import android.content.Context

import com.garrezo.videoplayer.render.IRenderView
import com.garrezo.videoplayer.render.RenderViewFactory
import com.garrezo.videoplayer.render.TextureRenderView

class SwipeVideoRenderViewFactory : RenderViewFactory() {
    override fun createRenderView(context: Context): IRenderView {
        // 创建一个IRenderView并返回
        return SwipeVideoRenderView(TextureRenderView(context))
    }

    companion object {
        fun create() : SwipeVideoRenderViewFactory{
            return SwipeVideoRenderViewFactory()
        }
    }
}
