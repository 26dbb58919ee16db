package com.garrezo.insurance.video.swipe.ui

import com.garrezo.videoplayer.render.IRenderView

/**
 * 竖滑视频的画面：代理给播放器的画面视图
 */
class SwipeVideoRenderView(private val mProxyRenderView: IRenderView) : IRenderView by mProxyRenderView
