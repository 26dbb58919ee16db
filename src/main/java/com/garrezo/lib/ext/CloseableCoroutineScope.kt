/*
 * A CoroutineScope over the given context. close cancels that context's Job, if it has one, and
 * with it every child coroutine.
 */
package com.garrezo.lib.ext

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * View 用的协程作用域，close 时取消其中所有协程。
 */
class CloseableCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}
