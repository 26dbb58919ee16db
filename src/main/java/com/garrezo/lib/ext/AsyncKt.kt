/*
 * Runs a suspending block on the IO dispatcher; if it throws, the stack trace is printed and null
 * is returned instead.
 */
package com.garrezo.lib.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun <T> invokeIOSafety(crossinline block: suspend CoroutineScope.() -> T): T? =
    withContext(Dispatchers.IO) {
        runCatching {
            block()
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }
