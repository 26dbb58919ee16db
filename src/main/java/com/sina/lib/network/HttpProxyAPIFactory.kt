/*
 * Picks the request implementation; with isModuleBuild fixed at false it always returns a fresh
 * HttpRequest.
 */
package com.sina.lib.network

class HttpProxyAPIFactory {

    companion object {

        private const val isModuleBuild = false

        fun getHttpRequest(): HttpRequestInterface {

            return if (isModuleBuild) {
                EmptyHttpRequest()
            } else {
                HttpRequest.getDefault()
            }

        }
    }
}
