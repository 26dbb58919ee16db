/*
 * Wraps a callback as an Observer that drops "block" marker events and forwards every other event.
 */
package com.garrezo.lib.event

import androidx.lifecycle.Observer

class EventObserver<T>(private val block: (Event<T>) -> Unit) : Observer<Event<T>> {
    override fun onChanged(t: Event<T>) {
        if (t.name != "block") {
            block.invoke(t)
        }
    }
}
