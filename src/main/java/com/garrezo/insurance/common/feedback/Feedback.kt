package com.garrezo.insurance.common.feedback

import android.app.Application
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI

/**
 * 用户反馈：路由 "feedback" 通过 FeedbackAPI 打开反馈页，这里先初始化它。
 */
fun initFeedback(application: Application) {
    // Takes the Application, so this belongs in application startup.
    FeedbackAPI.init(application)
}
