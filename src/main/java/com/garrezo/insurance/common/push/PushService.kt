/*
 * Extends the com.igexin.sdk PushService to add a log line under one tag for each lifecycle
 * callback. Every override still calls the superclass, so the SDK's own handling runs as before.
 */
package com.garrezo.insurance.common.push

import android.content.Intent
import android.os.IBinder
import android.util.Log

/**
 * 这个服务是区分于默认PushService，自己实现的。
 */
class PushService : com.igexin.sdk.PushService() {
    private val TAG = "PushServiceLog"

    override fun onCreate() {
        super.onCreate()
        // Service.onCreate runs on the main thread, so this logs that thread's priority.
        Log.i(TAG, "TestPushService -> onCreate priority=${Thread.currentThread().priority}")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(TAG, "TestPushService -> onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Logging comes before super.onDestroy, so the entry appears before the SDK tears the
        // service down.
        Log.i(TAG, "TestPushService -> onDestroy")
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        Log.i(TAG, "TestPushService -> onBind")
        return super.onBind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.i(TAG, "TestPushService -> onUnbind")
        return super.onUnbind(intent)
    }
}
