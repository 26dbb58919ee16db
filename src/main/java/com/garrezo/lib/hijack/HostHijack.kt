/*
 * Rewrites URLs on the app's own hosts to the matching host of the selected environment, after
 * optionally forcing the scheme to http or https. The env is held as ENCODE plus the Env ordinal
 * and the protocol as the ProtocolEnv name. Both are persisted through SPUtils and read back when
 * the object is first used, so SPUtils.init must run before then or the defaults apply. URL_POOL
 * drives the rewrite by position, and proxyHosts caches resolved hosts until setHostEnv clears it.
 */
package com.garrezo.lib.hijack

import com.garrezo.lib.utils.SPUtils
import java.net.URL

object HostHijack {
    /**
     * Number of env blocks in URL_POOL; DEF has no block since handleUrl never rewrites under it.
     */
    private const val ENV_TYPE_SIZE = 3
    /**是否debug*/
    fun canDebug(): Boolean = currentEnv == ENCODE + Env.DEF.ordinal
    private var can = false

    enum class Env {
        DEF,
        TEST,
        PRE,
        PRO
    }

    /**频道*/
    const val H5 = "h5"

    const val WEB = "web"

    const val WEB_NIU = "web_niu"

    const val LIVE = "live"

    const val API = "api"

    /**正式域名*/
    private const val H_PROD = "https://portal.central.example"

    private const val HN_PROD = "portal.central.example"

    private const val WEB_PRO = "site.north.example"

    private const val LIVE_PRO = "stream.west.example"

    private const val API_PRO = "gateway.east.example"

    private const val WEB_NIU_PRO = "site.south.example"

    /**测试域名*/
    private const val H_TEST = "https://qa-portal.central.example"

    private const val HN_24 = "qa-portal.central.example"

    private const val WEB_24 = "qa-site.north.example"

    private const val LIVE_24 = "qa-stream.west.example"

    private const val API_24 = "qa-gateway.east.example"

    private const val WEB_NIU_24 = "qa-site.south.example"

    /**预发布域名*/
    private const val H_235 = "https://stage-portal.central.example"

    private const val HN_235 = "stage-portal.central.example"

    private const val WEB_235 = "stage-site.north.example"

    private const val LIVE_235 = "stream.west.example"

    private const val API_235 = "stage-gateway.east.example"

    private const val WEB_NIU_235 = "stage-site.south.example"

    /**所有的域名*/
    private val URL_POOL = arrayListOf(
        WEB_NIU_24, WEB_24,
        API_24,
        LIVE_24, HN_24,
        WEB_NIU_235,
        WEB_235,
        API_235,
        LIVE_235, HN_235,
        WEB_NIU_PRO,
        WEB_PRO,
        API_PRO,
        LIVE_PRO, HN_PROD
    )

    /**当前协议环境*/
    var currentProtocolEnv: String? = ProtocolEnv.DEF.toString()
        private set

    enum class ProtocolEnv {
        DEF,
        HTTP,
        HTTPS
    }

    /**
     * 替换后的域名缓存
     */
    private val proxyHosts = HashMap<String, String>()
    private fun handleProtocol(url: String): String {
        var resultUrl = url
        if (currentProtocolEnv == ProtocolEnv.HTTPS.toString()) {
            if (url.startsWith("http://")) {
                resultUrl = url.replaceFirst("http", "https")
            }
        } else if (currentProtocolEnv == ProtocolEnv.HTTP.toString()) {
            if (url.startsWith("https://")) {
                resultUrl = url.replaceFirst("https", "http")
            }
        }
        return resultUrl
    }


    fun handleUrl(url: String?): String {
        if (url.isNullOrBlank()) {
            return ""
        }
       // Returns before handleProtocol, so in DEF the scheme is not rewritten either.
       if (currentEnv == ENCODE + Env.DEF.ordinal) return url
        val handleUrl = handleProtocol(url)
        // An unparseable string throws MalformedURLException out of handleUrl.
        val parsedUrl = URL(handleUrl)
        // The first entry contained in the host wins, so each qa- or stage- host must come before
        // the production name it contains; with no match the input url is returned without the
        // protocol rewrite.
        URL_POOL.forEachIndexed { i, cur ->
            if (parsedUrl.host?.contains(cur) == true) {
                // Keyed by the matched entry, so each target is computed once per env.
                val proxyHost = proxyHosts[cur] ?: run {
                    // TEST, PRE and PRO select blocks 0, 1 and 2, each holding five hosts in the
                    // same channel order. Example: with env PRE, host site.north.example matches
                    // index 11, and 11 % 5 = 1, so the target is URL_POOL[1 * 5 + 1] =
                    // stage-site.north.example.
                    val envIndex = currentEnv!!.replace(ENCODE, "").toInt() - 1
                    val step = URL_POOL.size / ENV_TYPE_SIZE
                    val hostIndex = i % step//和域名在前面域名池中的位置一致
                    val curHost = URL_POOL[envIndex * step + hostIndex]
                    proxyHosts[cur] = curHost
                    curHost
                }
                // The whole host text is swapped, so any label before the matched entry is
                // dropped.
                return parsedUrl.toString().replaceFirst(parsedUrl.host ?: proxyHost, proxyHost)
            }
        }

        return url
    }


    /**
     * Whether the url's host is exactly one of the app's own hosts, in any env.
     */
    fun isOwnHost(url: String?): Boolean = URL_POOL.contains(runCatching { URL(url).host }.getOrNull())

    /**环境键*/

    val TEST_KEY = ENCODE + Env.TEST.ordinal

    val PRE_KEY = ENCODE + Env.PRE.ordinal

    val PROD_KEY = ENCODE + Env.PRO.ordinal

    val DEF_KEY = ENCODE + Env.DEF.ordinal

    /**h5的域名环境*/
    val H_MAP = mapOf(
        TEST_KEY to H_TEST,
        PRE_KEY to H_235,
        PROD_KEY to H_PROD,
        DEF_KEY to H_PROD
    )

    /**web的域名环境*/
    val WEB_MAP = mapOf(
        TEST_KEY to WEB_24,
        PRE_KEY to WEB_235,
        PROD_KEY to WEB_PRO,
        DEF_KEY to WEB_PRO
    )

    /**web_niu的域名环境*/
    val WEB_NIU_MAP = mapOf(
        TEST_KEY to WEB_NIU_24,
        PRE_KEY to WEB_NIU_235,
        PROD_KEY to WEB_NIU_PRO,
        DEF_KEY to WEB_NIU_PRO
    )

    /**live的域名环境*/
    val LIVE_MAP = mapOf(
        TEST_KEY to LIVE_24,
        PRE_KEY to LIVE_235,
        PROD_KEY to LIVE_PRO,
        DEF_KEY to LIVE_PRO
    )

    /**api的域名环境*/
    val API_MAP = mapOf(
        TEST_KEY to API_24,
        PRE_KEY to API_235,
        PROD_KEY to API_PRO,
        DEF_KEY to API_PRO
    )

    /**频道域名环境*/
    val HOST_MAP = mapOf(
        H5 to H_MAP,
        WEB_NIU to WEB_NIU_MAP,
        WEB to WEB_MAP,
        LIVE to LIVE_MAP,
        API to API_MAP
    )

    /**
     * 设置当前环境
     */
    fun setHostEnv(env: Env) {
        currentEnv = ENCODE + env.ordinal
        SPUtils.put(ENVHOST, ENCODE + env.ordinal)
        // Cached targets belong to the previous env and must not be reused.
        proxyHosts.clear()
    }

    /**
     * 获取当前环境
     */
    fun getHostEnv() = currentEnv

    val hostEnv: String?
        @JvmName("hostEnv") get() = currentEnv

    /**
     * proxyHosts holds only hosts, so it needs no reset here.
     */
    fun setCurrentProtocolEnv(env: ProtocolEnv){
        currentProtocolEnv = env.toString()
        SPUtils.put(ENVPRO, env.toString())
    }


    /**存入缓存中的环境变量值*/
    private const val ENVHOST = "envh"
    private const val ENVPRO = "envp"
    /**当前环境*/
    private var currentEnv: String? = SPUtils.get(ENVHOST, ENCODE + Env.DEF.ordinal)

    /**
     * Runs after the property initializers, so the stored protocol replaces the DEF placeholder
     * set above.
     */
    init {
        currentProtocolEnv = SPUtils.get(ENVPRO, ProtocolEnv.DEF.toString())
    }
}
