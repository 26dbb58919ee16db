/*
 * Declares a file-private log tag string for the fragment package.
 */
@file:JvmName("WebDelegateFragmentKt")

package com.garrezo.lib_webview.fragment

private const val TAG = "web view"
