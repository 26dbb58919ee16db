/*
 * Keeps a cached QJConfig in memory, seeded from a JSON copy in SPUtils and refreshed from the
 * "configs" endpoint on an IO coroutine. getQJConfig hands back the current value and calls
 * fetchConfig until a fetch has succeeded. The fetch loop retries every 200 ms while the network
 * is available, then stores the new JSON. It passes the new and stored configs to diffChange,
 * which sets the persistent "hasChange" flag that hasChange reads. hasSuccess is volatile because
 * the background loop writes it while callers read it.
 */
package com.garrezo.insurance.common.user

import com.google.gson.Gson
import com.sina.lib.network.getApiServer
import com.sina.lib.network.isSuccessful
import com.garrezo.insurance.common.injector.Injector
import com.garrezo.insurance.common.pop.QJConfig
import com.garrezo.insurance.common.utils.invokeIOSafety2
import com.garrezo.lib.ext.isNetworkAvailable
import com.garrezo.lib.utils.LogUtils
import com.garrezo.lib.utils.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description 获取保险条款相关接口地址
 */
object ConfigUtil {
    private var mQjConfig: QJConfig? = null

    @Volatile
    private var hasSuccess = false

    internal fun initQJConfig(qjConfig: QJConfig?) {
        this.mQjConfig = qjConfig
    }

    fun hasChange(): Boolean {
        return SPUtils.get<Boolean>("hasChange", false)
    }

    // Returns the config held before this call; a missing or unconfirmed config triggers a fetch
    fun getQJConfig(): QJConfig? {
        return mQjConfig.also {
            if (it == null || !hasSuccess) {
                fetchConfig()
            }
        }
    }

    internal suspend fun requestQJConfigS() =
        invokeIOSafety2 { getApiServer<QJConfigService>().getQJConfig() }

    /**
     * 请求获取接口地址
     */
    private fun fetchConfig() {
        if (hasSuccess) return
        // With no stored copy, the blank check skips seeding and the old side later parses to
        // null.
        val sp = SPUtils.get("qj_config", "")
        if (sp.isNotBlank()) {
            Injector.initQJConfig(
                Gson().fromJson(
                    sp,
                    QJConfig::class.java
                )
            )
            initQJConfig(Gson().fromJson(sp, QJConfig::class.java))
        }
        GlobalScope.launch(Dispatchers.IO) {
            while (!hasSuccess && isNetworkAvailable(Injector.applicationContext)) {
                requestQJConfigS().also {
                    LogUtils.i("fetchConfig")
                    hasSuccess = if (it.isSuccessful && it.data != null) {
                        SPUtils.put("qj_config", Gson().toJson(it.data))
                        // diffChange compares against the copy read before this fetch, not the
                        // JSON just written.
                        diffChange(it.data, Gson().fromJson(sp, QJConfig::class.java))
                        // Memory is updated only after SPUtils, so a persisted copy exists once
                        // callers see the new config.
                        initQJConfig(it.data!!)
                        true
                    } else false
                }
                delay(200L)
            }
        }
    }

    internal fun diffChange(qjConfig: QJConfig?, beQjConfig: QJConfig?) {
        qjConfig ?: return
        beQjConfig ?: return
        // Once set, the flag is never cleared here, so later diffs are skipped.
        if ((SPUtils.get<Boolean>("hasChange", false))) return
        if ((qjConfig.setting.privacyPolicy != beQjConfig.setting.privacyPolicy || qjConfig.setting.userPro != beQjConfig.setting.userPro
                    || qjConfig.setting.thirdCollectionInfo != beQjConfig.setting.thirdCollectionInfo
                    || qjConfig.setting.personalInfoCollection != beQjConfig.setting.personalInfoCollection)
        ) {
            SPUtils.put("hasChange", true)
        }
    }
}
