/*
 * Shared surface of HttpRequest and EmptyHttpRequest, so callers from HttpProxyAPIFactory start
 * and cancel loads either way.
 */
package com.sina.lib.network

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface HttpRequestInterface {

    fun dispose()
    fun <JsonBean, Wrapper : BaseWrapper<JsonBean>> loadAutoDispose(owner: LifecycleOwner, requestApi: Observable<Wrapper>, iView: IView<JsonBean, Wrapper>?)
    fun <JsonBean, Wrapper : BaseWrapper<JsonBean>> load(requestApi: Observable<Wrapper>, iView: IView<JsonBean, Wrapper>?): Disposable?
}
