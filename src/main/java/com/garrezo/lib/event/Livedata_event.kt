package com.garrezo.lib.event

import android.content.BroadcastReceiver
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * It's like sendEvent in  EventLiveData, I won't expose  setValue/postValue directly
 *
 */
fun <T> MutableLiveData<Event<T>>.sendEvent(value: Event<T>) {
    // Same two-step emit as EventLiveData.sendEvent; setValue must run on the main thread.
    setValue(value)
    setValue(Event("block", null))
}

/**
 * when activity or fragment is destroyed, LocalBroadcast should be remove
 */
fun BroadcastReceiver.bindLifecycle(context:Context,lifecycle: Lifecycle) {
    // Unregisters only from the application context's LocalBroadcastManager, so the receiver must
    // have been registered with that same instance to be removed.
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            LocalBroadcastManager.getInstance(context.applicationContext).unregisterReceiver(this)
        }
    })
}
