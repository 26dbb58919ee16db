/*
 * Sends named in-process broadcasts through a LocalBroadcastManager and ties each receiver to a
 * Lifecycle. Every public observe overload reaches the private observe. It registers one receiver
 * per action, delivers only at or above a minimum state, and unregisters on ON_DESTROY. A
 * per-action counter lets hasObserver answer. init must run first, because until then post and
 * observe silently do nothing.
 */
package com.garrezo.lib.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garrezo.lib.utils.LogUtils

object LocalEventBus {

    @Volatile
    private var mLocalBroadcastManager: LocalBroadcastManager? = null

    /**
     * Per-action count of receivers. It rises on each observe and falls on ON_DESTROY.
     */
    private val events = mutableMapOf<String, Int>()

    fun init(context: Context) {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context)
    }

    /**
     * The caller's intent is changed in place: its action is overwritten with event.
     */
    fun post(event: String, intent: Intent = Intent()) {
        mLocalBroadcastManager?.run {
            intent.action = event
            sendBroadcast(intent)
        }
    }

    fun observe(
        event: String,
        lifecycle: Lifecycle,
        handleEvent: (Intent) -> Unit
    ) {
        observe(event, lifecycle, Lifecycle.State.CREATED, handleEvent)
    }

    fun observe(
        events: List<String>,
        lifecycle: Lifecycle,
        handleEvent: (Intent) -> Unit
    ) {
        events.forEach {
            observe(it, lifecycle, Lifecycle.State.CREATED, handleEvent)
        }
    }

    fun observe(
        event: String,
        lifecycle: Lifecycle,
        startState: Lifecycle.State,
        handleEvent: (Intent) -> Unit
    ) {
        mLocalBroadcastManager?.run {
            observe(this, event, lifecycle, startState, handleEvent)
        }
    }

    fun observe(
        events: List<String>,
        lifecycle: Lifecycle,
        startState: Lifecycle.State,
        handleEvent: (Intent) -> Unit
    ) {
        events.forEach {
            mLocalBroadcastManager?.run {
                observe(this, it, lifecycle, startState, handleEvent)
            }
        }
    }

    fun hasObserver(event:String): Boolean {
        val integer = events[event]
        // Null means the action was never observed. Zero or below means all its receivers were
        // removed.
        return if (integer == null || integer <= 0){
            false
        }else{
            true
        }
    }

    /**
     * observe event with min startState of lifecycler, so we don't need judge isActive
     */
    private fun observe(
        manager: LocalBroadcastManager,
        action: String,
        lifecycle: Lifecycle,
        startState: Lifecycle.State,
        block: (Intent) -> Unit
    ) {
        // Two screens observing "x" give 2. Destroying one drops it to 1.
        events[action] = (events[action] ?: 0) + 1
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // With startState RESUMED, an event that arrives while the owner is only started
                // is dropped, not queued.
                if (intent?.action == action && lifecycle.currentState.isAtLeast(startState)) {
                    block(intent)
                }
            }
        }
        lifecycle.addObserver(object :
            LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    LogUtils.i("unregisterReceiver onDestroy${source::class.java}")
                    manager.unregisterReceiver(receiver)
                    events[action] = (events.get(action) ?: 0) - 1
                }
            }
        })
        // Only DESTROYED is below INITIALIZED, so registration is skipped only for an already
        // destroyed lifecycle.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            val filter = IntentFilter()
            filter.addAction(action)
            manager.registerReceiver(receiver, filter)
        }

    }
}
