package com.garrezo.insurance.video.pip

import android.content.Context
import android.util.AttributeSet
import com.garrezo.videocontroller.component.CompleteView
import com.garrezo.videocontroller.component.ErrorView
import com.garrezo.videoplayer.controller.GestureVideoController
import com.garrezo.videoplayer.controller.IControlComponent

class FloatController : GestureVideoController {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returns 0, so no layout is inflated; all views come from the added components.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    // No initializer: the super constructor runs initView(), which sets it; an initializer would
    // reset it afterwards.
    private lateinit var pipControlView: PipControlView

    /**
     * Components are added after super.initView() so the base controller's views exist.
     */
    override fun initView() {
        super.initView()
        val context = context
        pipControlView = PipControlView(context)
        addControlComponent(CompleteView(context))
        addControlComponent(ErrorView(context))
        addControlComponent(pipControlView)
    }

    fun setOnClick(onClickListener: Click) {
        pipControlView.setOnClickListener(onClickListener)
    }
}
