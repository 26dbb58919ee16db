/*
 * Contract a response wrapper meets so HttpRequest can test isSuccessful and pass errorCode and
 * errorMsg to an IView.
 */
package com.sina.lib.network

import java.io.Serializable

interface BaseWrapper<JsonBean> : Serializable {
    fun errorCode(): Int
    fun errorMsg(): String?
    var data: JsonBean?
    fun isLogin(): Int
    fun isSuccessful(): Boolean

    companion object {
        /**
         * False for a null wrapper, null data or an empty List; any other non-null data counts as
         * present.
         */
        fun <JsonBean> isNotNullOrEmpty(wrapper: BaseWrapper<JsonBean>?): Boolean {
            wrapper?.let {
                wrapper.data?.let {
                    if (it is List<*>) {
                        return !it.isEmpty()
                    } else {
                        return true
                    }
                }
            }
            return false
        }
    }
}
