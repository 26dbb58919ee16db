/*
 * Subscribes requests on the io scheduler and delivers results on the Android main thread, routing
 * each wrapper to onSuccess or onError. load tracks subscriptions in one CompositeDisposable for
 * dispose(); loadAutoDispose leaves cancellation to the owner's lifecycle.
 */
package com.sina.lib.network

import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HttpRequest private constructor() : HttpRequestInterface {

    /**
     * Belongs to this instance alone; getDefault builds a new HttpRequest per call, so dispose()
     * cancels only loads started through it.
     */
    private var disposables = CompositeDisposable()

    companion object {

        fun getDefault(): HttpRequest {
            return HttpRequest()
        }
    }

    override fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * AutoDispose ends the subscription at the event matching the owner's current state, e.g.
     * ON_STOP when subscribed after ON_START.
     */
    override fun <JsonBean, Wrapper : BaseWrapper<JsonBean>> loadAutoDispose(owner: LifecycleOwner, requestApi: Observable<Wrapper>, iView: IView<JsonBean, Wrapper>?) {
        iView?.onLoading()
        requestApi.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
                .subscribe({ wrapper ->
                    try {
                        iView?.let {
                            if (null != wrapper && wrapper.isSuccessful()) {
                                iView.onSuccess(wrapper)
                            } else if (null == wrapper) {
                                iView.onError(-1, "服务器返回错误消息")
                            } else {
                                // An unsuccessful wrapper reports its own errorCode and errorMsg
                                // instead of the generic -1.
                                iView.onError(wrapper.errorCode(), wrapper.errorMsg())
                            }
                        }
                    } catch (e: Exception) {
                        // Without this catch, RxJava would dispose the stream and call the error
                        // lambda, reporting -1 after a callback failed.
                        e.printStackTrace()
                    }
                }) { throwable ->
                    iView?.onError(-1, throwable.message)
                }
    }

    override fun <JsonBean, Wrapper : BaseWrapper<JsonBean>> load(requestApi: Observable<Wrapper>, iView: IView<JsonBean, Wrapper>?): Disposable {
        iView?.onLoading()
        val disposable =requestApi.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ wrapper ->
                    try {
                        iView?.let {
                            if (null != wrapper && wrapper.isSuccessful()) {
                                iView.onSuccess(wrapper)
                            } else if (null == wrapper) {
                                iView.onError(-1, "服务器返回错误消息")
                            } else {
                                iView.onError(wrapper.errorCode(), wrapper.errorMsg())
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, { throwable ->
                    iView?.onError(-1, throwable.message)
                })
        // After dispose() has run, RxJava disposes anything added here at once, so later loads are
        // cancelled immediately.
        disposables.add(disposable)
        return disposable
    }

}
