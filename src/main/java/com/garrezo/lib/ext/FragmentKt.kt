/*
 * Lets a fragment request activity results and permissions and receive the outcome through a
 * callback. Each of the three request functions gets a helper from ensureRetainFragment, using
 * this fragment's child manager, and passes its arguments to it unchanged. Request codes and
 * callback dispatch are left to that helper.
 */
package com.garrezo.lib.ext

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment.startActivityForResult(
    intent: Intent,
    requestCode: Int,
    callback: (resultCode: Int, data: Intent?) -> Unit
) {
    ensureRetainFragment(childFragmentManager).startActivityForResult(
        intent,
        requestCode,
        callback
    )
}

fun Fragment.ensurePermissions(
    requestCode: Int,
    permission: Array<String>,
    callback: (allGranted: Boolean) -> Unit
) {
    ensureRetainFragment(childFragmentManager).ensurePermissions(
        requestCode,
        permission,
        callback
    )
}

fun Fragment.requestPermissions(
    requestCode: Int,
    permission: Array<String>,
    callback: (permission: String, granted: Boolean) -> Unit
) {
    ensureRetainFragment(childFragmentManager).requestPermissions(
        requestCode,
        permission,
        callback
    )
}

/**
 * Returns the manager that holds this fragment: the parent's child manager when nested, otherwise
 * the activity's support manager, or null when there is no activity.
 */
fun Fragment.parentFragmentManager(): FragmentManager? {
    return if (parentFragment != null) {
        requireParentFragment().childFragmentManager
    } else {
        activity?.supportFragmentManager
    }
}
