/*
 * Holds a token string paired with its type, compared by value.
 */
package com.garrezo.insurance.common.socket

data class Token(val token: String, val type: String)
