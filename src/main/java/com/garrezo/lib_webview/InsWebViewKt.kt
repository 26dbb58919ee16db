/*
 * Holds shared helpers for InsWebView: the BxBridge script template that dispatchMessage fills and
 * the context wrapper that every constructor uses.
 */
@file:JvmName("InsWebViewKt")

package com.garrezo.lib_webview

import android.content.Context
import android.content.res.Configuration

const val JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:BxBridge.%s(%s);"

fun getFixedContext(context: Context): Context = context.createConfigurationContext(Configuration())
