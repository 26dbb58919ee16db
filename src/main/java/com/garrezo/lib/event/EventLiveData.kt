package com.garrezo.lib.event

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * It's dangerous to use [MutableLiveData.setValue] directly, use liveEvent extension function instead.
 */
class EventLiveData<T> : MutableLiveData<Event<T>>() {

    /**
     * Both direct setters throw, so the only way to emit is sendEvent or postEvent, which always
     * add the block marker.
     */
    override fun setValue(value: Event<T>?) {
        throw IllegalStateException("EventLiveData can not support setValue directly")
    }

    override fun postValue(value: Event<T>?) {
        throw IllegalStateException("EventLiveData can not support postValue directly")
    }


    /**
     * Because livedata receive the newest one and send it to new observing.
     * We need a object to simulate the general events' lifecycle, but it's also will receive again,
     * so , we need to block this receiving by observers.
     */
    fun sendEvent(event: Event<T>) {
        super.setValue(event)
        // Pushes a "block" event right after the real one, so LiveData's latest value is the block
        // marker and a new observer gets only that, which EventObserver skips.
        super.setValue(Event("block", null))
    }

    fun postEvent(event: Event<T>) {
        // Runs sendEvent on the main thread, so the real event is delivered before the block
        // marker.
        Handler(Looper.getMainLooper()).post { sendEvent(event) }
    }
}
