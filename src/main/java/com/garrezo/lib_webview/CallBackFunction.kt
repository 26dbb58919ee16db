package com.garrezo.lib_webview

/**
 * @description 　js调用原生后的回调处理
 */
interface CallBackFunction {
    /**
     * @param data js处理后的原生回调
     */
    fun onCallBack(data: String)
}
