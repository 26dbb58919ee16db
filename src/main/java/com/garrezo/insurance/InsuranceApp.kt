/*
 * Initialises the application once per process. MultiDex is installed as the base context
 * attaches. onCreate then passes the app and a market channel to CommonModuleFactory. It starts
 * the NBSAppAgent only when the user_privacy_protocol preference is true.
 */
package com.garrezo.insurance

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.meituan.android.walle.WalleChannelReader
import com.networkbench.agent.impl.NBSAppAgent
import com.sina.app_common.CommonModuleFactory
import com.garrezo.lib.utils.SPUtils

class InsuranceApp : Application() {
    override fun onCreate() {
        super.onCreate()
        CommonModuleFactory.init(this, marketChannel)
        if (SPUtils.get("user_privacy_protocol",false)) {
            NBSAppAgent.setLicenseKey("YOUR_NBS_LICENSE_KEY").withLocationServiceEnabled(true).startInApplication(this)
        }
    }

    /**
     * A getter with no backing field, so Walle is queried on each read; an exception or a null or
     * blank channel yields "android".
     */
    private val marketChannel: String
        get() {
            val defaultChannel = "android"
            var channel: String?
            try {
                //基于walle 读取渠道号
                channel = WalleChannelReader.getChannel(applicationContext)
            } catch (e: Exception) {
                e.printStackTrace()
                channel = defaultChannel
            }

            return if (channel.isNullOrBlank()) {
                defaultChannel
            } else channel
        }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
