/*
 * Builds and caches Retrofit API services for a host picked by ENV, all sharing one OkHttp builder
 * that is created only when first needed. getApiServer looks up a cache keyed by interface plus
 * domain and, on a miss, calls createRetrofit, which calls getOkHttpClientBuilder if no builder
 * exists yet. Each request passes through logging, then a scheme interceptor that may upgrade the
 * URL to https and sets the shared headers, then HostInterceptor. The refresh functions update the
 * header fields and clear both the service cache and the builder, so later services are built
 * afresh.
 */
package com.sina.lib.network

import android.text.TextUtils
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val PROD = "prod"
const val TEST = "test"
/**
 * Null until createRetrofit first needs it; each refresh function sets it back to null.
 */
private var okHttpClientBuilder: OkHttpClient.Builder? = null
var DEBUG = BuildConfig.DEBUG
val HOSTS = mapOf(
    TEST to "http://test.service.example",
    PROD to "https://service.example"
)
/**
 * Used as the key into HOSTS with a non-null assertion, so it must be TEST or PROD or service
 * creation throws.
 */
var          ENV               = if (DEBUG) TEST else PROD
/**
 * The scheme interceptor honours only "http" or "https"; any other value, empty included, falls
 * back to http when DEBUG and https otherwise.
 */
var          forceScheme       = "http"
fun getOkHttpClientBuilder(): OkHttpClient.Builder {
    val okHttpClientBuilder = OkHttpClient.Builder()
    val logging = HttpLoggingInterceptor()
    // BODY logs full request and response bodies; NONE turns logging off.
    if (DEBUG) {
        logging.level = HttpLoggingInterceptor.Level.BODY
    } else {
        logging.level = HttpLoggingInterceptor.Level.NONE
    }
    okHttpClientBuilder.connectTimeout(10, TimeUnit.SECONDS)
    okHttpClientBuilder.readTimeout(10, TimeUnit.SECONDS)

    // SSL 使用系统默认的证书校验
    try {
        // If building the socket factory throws, the call is skipped and the builder keeps
        // OkHttp's default TLS setup.
        okHttpClientBuilder.sslSocketFactory(sSLSocketFactory, x509TrustManager)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Interceptors run in the order added, so logging sees the request before the scheme rewrite
    // and header replacement.
    okHttpClientBuilder.addInterceptor(logging)
    okHttpClientBuilder.addSchemeInterceptor()
    okHttpClientBuilder.addInterceptor(HostInterceptor())
    return okHttpClientBuilder
}

private fun OkHttpClient.Builder.addSchemeInterceptor() {
    addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val scheme = if (!TextUtils.isEmpty(forceScheme) && (forceScheme == "http" || forceScheme == "https")) {
                forceScheme
            } else {
                if (DEBUG) "http" else "https"
            }
            var newRequestBuilder: Request.Builder
            val url = chain.request().url
            // Only upgrades: an https URL is left as is even when scheme is http.
            newRequestBuilder = if (!url.isHttps && scheme == "https") {
                chain.request().newBuilder()
                    .url(url.newBuilder()
                        .scheme("https").build())
            } else {
                chain.request().newBuilder()
            }
            // Replaces the request's whole header set with a map read at request time, so values
            // from the refresh functions apply to the next request.
            newRequestBuilder.headers(buildHeadersMap().toHeaders())
            return chain.proceed(newRequestBuilder.build())
        }

    })
}

/**
 * Built on first access, after x509TrustManager has been initialised.
 */
val sSLSocketFactory: SSLSocketFactory by lazy {
    val sc = SSLContext.getInstance("TLS")
    sc.init(null, arrayOf<TrustManager>(x509TrustManager), SecureRandom())
    sc.socketFactory
}
/**
 * A null KeyStore makes the factory use the platform's default trusted certificates; first()
 * throws if no X509TrustManager is returned.
 */
val  x509TrustManager: X509TrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    .apply { init(null as KeyStore?) }
    .trustManagers
    .filterIsInstance<X509TrustManager>()
    .first()

private var userToken = ""
private var bxxx = ""
private var deviceId = ""
private var channel = ""
/**
 * Clearing the cache and the builder makes the next getApiServer call create a new service and
 * client.
 */
fun refreshOkHttpBxxx(_bxxx: String) {
    apiRetrofit.clear()
    bxxx = _bxxx
    okHttpClientBuilder = null
}
fun refreshOkHttpToken(_userToken: String) {
    apiRetrofit.clear()
    userToken = _userToken
    okHttpClientBuilder = null
}
fun refreshOkHttpDeviceIdAndChannel(_deviceId: String, _channel: String) {
    apiRetrofit.clear()
    deviceId = _deviceId
    channel = _channel
    okHttpClientBuilder = null
}

fun buildHeadersMap(): HashMap<String, String> {
    val headersMap = HashMap<String, String>()
    headersMap["bxxx"] = bxxx
    headersMap["fr"] = "bx_client"
    headersMap["fc-v"] = "2.0.7"
    headersMap["access-token"] = userToken
    headersMap["deviceId"] = deviceId
    headersMap["channel"] = channel
    // Follows the build type, not the DEBUG variable, which can be changed at run time.
    headersMap["native-debug"] = if (BuildConfig.BUILD_TYPE == "debug") "1" else "0"
    return headersMap
}


private val apiRetrofit = mutableMapOf<String, Any?>()

fun <T> getApiServer(apiClass: Class<T>, domain: String): T {
    val server = apiRetrofit[apiClass.toString() + domain]
    return if (server != null) {
        // The value was stored under a key built from this class, so it is an instance of T.
        server as T
    } else {
        val server = createRetrofit(domain, apiClass)
        apiRetrofit[apiClass.toString() + domain] = server
        server
    }
}

fun <T> getApiServer(apiClass: Class<T>): T {
    return getApiServer(apiClass, HOSTS[ENV]!!)
}

inline fun <reified T> getApiServer(): T = getApiServer(T::class.java)

fun <T> createRetrofit(apiClass: Class<T>): T {
    return createRetrofit(HOSTS[ENV]!!, apiClass)
}

fun <T> createRetrofit(apiClass: Class<T>, client: OkHttpClient): T {
    return createRetrofit(HOSTS[ENV]!!, apiClass, client)
}

fun <T> createRetrofit(baseUrl: String, apiClass: Class<T>): T {
    if (okHttpClientBuilder == null) {
        okHttpClientBuilder = getOkHttpClientBuilder()
    }
    return Retrofit.Builder()
        .baseUrl("$baseUrl/api/app/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .client(if (okHttpClientBuilder !is OkHttpClient.Builder) {
            okHttpClientBuilder!!.build()
        } else {
            NBSOkHttp3Instrumentation.builderInit(okHttpClientBuilder as OkHttpClient.Builder)
        })
        .build()
        .create(apiClass)
}

/**
 * Uses the caller's client without the shared interceptors, and the result is not cached.
 */
fun <T> createRetrofit(baseUrl: String, apiClass: Class<T>, client: OkHttpClient): T {
    return Retrofit.Builder()
        .baseUrl("$baseUrl/api/app/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .client(client)
        .build()
        .create(apiClass)
}
