/*
 * Immutable value of six non-null strings; equality, hashing and copy use all six.
 */
package com.garrezo.lib_webview.protocol

data class ShareContent(
    val desc : String,
    val imgUrl : String,
    val link : String,
    val shareImgUrl : String,
    val title : String,
    val type : String
)
