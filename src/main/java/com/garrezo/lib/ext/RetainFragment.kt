/*
 * A headless fragment, found by one fixed tag, that runs activity-result and permission requests
 * for its host. A caller registers a callback under a requestCode and the fragment starts the
 * request. The matching framework callback then looks the callback up, calls it once and removes
 * it. ensureRetainFragment reuses or synchronously adds the fragment, and ensurePermissionsSuspend
 * turns the permission answer into a suspending Boolean.
 */
package com.garrezo.lib.ext

import android.content.Intent
import android.content.pm.PackageManager
import android.util.SparseArray
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private const val RETAIN_FRAGMENT_TAG = "com.garrezo.lib.ext.RetainFragment"

/**
 * 无界面的 Fragment：代发 startActivityForResult 和权限申请，把结果交给回调。
 */
class RetainFragment : Fragment() {

    /**
     * Keyed by requestCode, so a second request with the same code replaces the pending callback.
     */
    private val resultCallbacks = SparseArray<(Int, Intent?) -> Unit>()
    private val permissionCallbacks = SparseArray<(Array<out String>, IntArray) -> Unit>()

    fun startActivityForResult(intent: Intent, requestCode: Int, callback: (resultCode: Int, data: Intent?) -> Unit) {
        resultCallbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    fun ensurePermissions(requestCode: Int, permission: Array<String>, callback: (allGranted: Boolean) -> Unit) {
        // Only permissions not yet granted are requested. If none are missing, the callback runs
        // at once with true and no dialog shows.
        val missing = permission.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback(true)
            return
        }
        // Counts as granted only when the result array is non-empty and every entry is granted. An
        // empty result, as on an interrupted request, gives false.
        permissionCallbacks.put(requestCode) { _, results ->
            callback(results.isNotEmpty() && results.all { it == PackageManager.PERMISSION_GRANTED })
        }
        requestPermissions(missing.toTypedArray(), requestCode)
    }

    fun requestPermissions(requestCode: Int, permission: Array<String>, callback: (permission: String, granted: Boolean) -> Unit) {
        // Reports each requested permission on its own; a missing result entry counts as denied.
        permissionCallbacks.put(requestCode) { permissions, results ->
            permissions.forEachIndexed { i, p -> callback(p, results.getOrNull(i) == PackageManager.PERMISSION_GRANTED) }
        }
        requestPermissions(permission, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each callback is removed after use, so a result with an unknown or already handled code
        // does nothing.
        resultCallbacks[requestCode]?.invoke(resultCode, data)
        resultCallbacks.remove(requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionCallbacks[requestCode]?.invoke(permissions, grantResults)
        permissionCallbacks.remove(requestCode)
    }
}

fun ensureRetainFragment(fragmentManager: FragmentManager): RetainFragment {
    (fragmentManager.findFragmentByTag(RETAIN_FRAGMENT_TAG) as? RetainFragment)?.let { return it }
    return RetainFragment().also {
        // commitNow attaches the fragment before returning, so a request can be made on it at
        // once. The lookup first keeps one instance per FragmentManager.
        fragmentManager.beginTransaction().add(it, RETAIN_FRAGMENT_TAG).commitNow()
    }
}

/**
 * 挂起直到权限结果返回：全部授权为 true。
 */
suspend fun ensurePermissionsSuspend(activity: FragmentActivity, requestCode: Int, vararg permission: String): Boolean =
    suspendCancellableCoroutine { continuation ->
        ensureRetainFragment(activity.supportFragmentManager)
            .ensurePermissions(requestCode, arrayOf(*permission)) { continuation.resume(it) }
    }
