/*
 * Pairs a JavaScript handler name with its raw script argument for InsWebView's message queue.
 */
package com.garrezo.lib_webview

data class WebJsMessage(
    val handlerName: String,
    val data: String
)
