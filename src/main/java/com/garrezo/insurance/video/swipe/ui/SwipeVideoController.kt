/*
 * A gesture controller whose getLayoutId returns 0, so it inflates nothing and every visible
 * control comes from added components.
 */
package com.garrezo.insurance.video.swipe.ui

import android.content.Context
import com.garrezo.videoplayer.controller.GestureVideoController

/**
 * 竖滑视频的控制器：没有自己的布局，每页的控制视图（SwipeVideoView、CommonVideoView）以私有组件加入
 */
class SwipeVideoController(context: Context) : GestureVideoController(context) {

    override fun getLayoutId(): Int = 0
}
