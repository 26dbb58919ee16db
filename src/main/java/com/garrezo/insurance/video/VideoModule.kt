/*
 * Applies video-player settings when the module is initialised. The base init runs first, then one
 * global VideoViewManager config is set, with a kernel from ExoMediaPlayerFactory, the player's
 * logging turned off and playback allowed on mobile networks.
 */
package com.garrezo.insurance.video

import android.content.Context
import com.sina.app_common.IBaseModule
import com.garrezo.videoplayer.exo.ExoMediaPlayerFactory
import com.garrezo.videoplayer.player.VideoViewConfig
import com.garrezo.videoplayer.player.VideoViewManager

class VideoModule : IBaseModule {
    companion object {
        private const val TAG = "TestModule"
    }

    /**
     * The module reports its TAG value as its name.
     */
    override val moduleName: String
        get() = TAG

    override fun init(context: Context?) {
        super.init(context)
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                //关闭播放器内部log的输出
                .setLogEnabled(false)
                //设置移动网络下是否可以播放
                .setPlayOnMobileNetwork(true)
                //设置内核
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build()
        )
    }
}
