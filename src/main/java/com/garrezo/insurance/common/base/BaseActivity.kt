/*
 * Base activity that reads a routing object from the launching intent, shows one alert at a time
 * on offline-logout events, wires a toolbar, and forwards key events to registered callbacks,
 * whose list the BaseActivityKt extensions edit and onDestroy empties.
 */
package com.garrezo.insurance.common.base

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.router.Route
import com.garrezo.lib.event.LocalEventBus

abstract class BaseActivity : AppCompatActivity() {
    protected open var mTitle: TextView? = null
    /**
     * Read only in onCreate, so subclasses must override it before then to turn the alert off.
     */
    protected open var observeOfflineLogout = true
    //是否显示 离线登录 的提示框
    private var blockPop = false
    protected open var mRouter: Route? = null

    val keyCallbacks = mutableListOf<KeyCallback>()

    protected open fun handleIntent(intent: Intent?) {
        // The Route is stored as a serializable under common_router inside the bundle_router
        // extra; the safe cast leaves mRouter null when either is missing or is not a Route.
        mRouter = intent?.getBundleExtra("bundle_router")?.getSerializable("common_router") as? Route
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { handleIntent(it) }
        if (observeOfflineLogout) {
            LocalEventBus.observe("offline_log_out", lifecycle, Lifecycle.State.RESUMED) {
                // blockPop is set once the dialog shows and is cleared on dismiss, so repeated
                // events while it is open add no second dialog.
                if (blockPop) return@observe
                AlertDialog.Builder(this).setTitle("提示")
                    .setOnDismissListener { blockPop = false }
                    .setMessage("此账户登录信息已失效，请重新登录！")
                    .setPositiveButton("确定") { _, _ ->
                    }.show()
                blockPop = true
            }
        }
    }

    protected open fun setupToolbar(title: CharSequence?) {
        mTitle = findViewById<View>(R.id.toolbarTitle) as TextView
        mTitle?.text = title
        findViewById<View>(R.id.ivBack).setOnClickListener {
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            return true
        }
        return super.onSupportNavigateUp()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        for (keyCallback in keyCallbacks) {
            // Callback results are ignored; the event always goes on to the default handling.
            keyCallback.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        for (keyCallback in keyCallbacks) {
            keyCallback.onKeyUp(keyCode, event)
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        keyCallbacks.clear()
    }
}
