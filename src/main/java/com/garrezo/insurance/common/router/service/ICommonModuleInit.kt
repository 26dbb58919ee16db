/*
 * Start-up contract whose default init hands the Application and channel to Injector; an override
 * skips that unless it calls the default.
 */
package com.garrezo.insurance.common.router.service

import android.app.Application
import com.garrezo.insurance.common.injector.Injector

/**
 * 公共模块的启动入口：默认把 Application 和渠道交给 Injector。
 */
interface ICommonModuleInit {

    fun init(application: Application, channel: String) {
        Injector.injectApplication(application, channel)
    }
}
