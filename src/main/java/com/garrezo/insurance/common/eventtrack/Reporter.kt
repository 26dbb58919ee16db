/*
 * Starts the Sensors analytics SDK, registers the channel as a super property on its events, and
 * only then stores the application as reporterContext.
 */
package com.garrezo.insurance.common.eventtrack

import android.app.Application
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 启动神策埋点（本应用没有配置数据接收地址，事件只留在本机），带上渠道，
 * 并设好 report() 使用的 reporterContext。
 */
fun initReporter(application: Application, channel: String?) {
    SensorsDataAPI.startWithConfigOptions(application, SAConfigOptions(""))
    SensorsDataAPI.sharedInstance(application).registerSuperProperties(JSONObject().put("channel", channel ?: ""))
    reporterContext = application
}
