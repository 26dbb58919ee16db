/*
 * No-op HttpRequestInterface: it never subscribes to the Observable, so no request runs and no
 * IView callback fires, not even onLoading; load returns null.
 */
package com.sina.lib.network

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class EmptyHttpRequest : HttpRequestInterface {
    override fun dispose() {

    }

    override fun <JsonBean, Wrapper : BaseWrapper<JsonBean>> load(requestApi: Observable<Wrapper>, iView: IView<JsonBean, Wrapper>?): Disposable? {
        return null
    }

    override fun <JsonBean, Wrapper : BaseWrapper<JsonBean>> loadAutoDispose(owner: LifecycleOwner, requestApi: Observable<Wrapper>, iView: IView<JsonBean, Wrapper>?) {

    }
}
