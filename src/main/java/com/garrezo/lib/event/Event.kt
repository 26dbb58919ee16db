package com.garrezo.lib.event

/**
 * Livedata only emit the newest value to new observer, although it support multiple Observer,
 * it's tricky to use. Event make it easy to use, for event name and event data dispatch.
 */
data class Event<T>(val name: String, val data: T?)
