/*
 * Immutable value holding two non-null strings, compared and copied by content.
 */
package com.garrezo.lib_webview.protocol

data class AbilityContent(
    val ability : String,
    val globalNames : String
)
