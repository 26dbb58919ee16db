/*
 * Chooses the WeChat share app id from the host env: only the TEST key selects the test id, and
 * every other value selects the release id.
 */
package com.garrezo.lib.hijack

/**环境键前缀*/
const val ENCODE = "a1b2c3"

const val TEST_WX_KEY = "YOUR_TEST_WX_APP_ID"
const val RELEASE_WX_KEY = "YOUR_RELEASE_WX_APP_ID"

fun getWeChatShareAppKey(): String {
    return when (HostHijack.getHostEnv()) {
        ENCODE + HostHijack.Env.DEF.ordinal -> RELEASE_WX_KEY
        ENCODE + HostHijack.Env.TEST.ordinal -> TEST_WX_KEY
        else -> RELEASE_WX_KEY
    }
}

val weChatShareAppKey: String
    @JvmName("weChatShareAppKey") get() = getWeChatShareAppKey()
