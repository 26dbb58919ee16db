/*
 * OkHttp interceptor that rewrites each request's URL through HostHijack.handleUrl, keeping the
 * unchanged request when the result cannot be used.
 */
package com.sina.lib.network

import android.util.Log
import com.garrezo.lib.hijack.HostHijack
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class HostInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val oldRequest = chain.request()
        val requestBuilder = oldRequest.newBuilder()


        val url = oldRequest.url
        val handleUrl = HostHijack.handleUrl(url.toString())
        Log.d("HostInterceptor", "handleUrl=$handleUrl")
        var builtUrl: HttpUrl? = null
        try {
            builtUrl = handleUrl.toHttpUrlOrNull()?.newBuilder()?.build()
        } catch (e: Exception) {
            Log.d("HostInterceptor", "Exception url=$url")
        }


        // toHttpUrlOrNull yields null for a string it cannot parse, so the original request goes
        // out unchanged.
        if (builtUrl == null) {
            return chain.proceed(oldRequest)
        }


        val newRequest = requestBuilder
                .url(builtUrl)
                .build()

        // On an IOException from the rewritten request, the original request is sent once more.
        try {
            return chain.proceed(newRequest)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return chain.proceed(oldRequest)
    }
}
