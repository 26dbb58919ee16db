/*
 * Receives load results: onSuccess for successful wrappers, otherwise onError.
 */
package com.sina.lib.network

abstract class IView<JsonBean, Wrapper : BaseWrapper<JsonBean>> {

    fun onLoading() {}

    abstract fun onSuccess(data: Wrapper?)

    abstract fun onError(errorCode: Int, errorMsg: String?)
}
