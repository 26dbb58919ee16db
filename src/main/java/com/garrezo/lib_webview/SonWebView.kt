/*
 * A plain InsWebView subclass that adds nothing; DefaultFragment creates one on each getWebView
 * call.
 */
package com.garrezo.lib_webview

import android.content.Context

class SonWebView(context: Context) : InsWebView(context)
