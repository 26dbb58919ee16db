/*
 * Activity base that creates a ViewBinding in onCreate, sets its root as the content view, reads
 * the routing object from the intent, optionally shows a one-at-a-time offline-logout alert, and
 * finally calls initData. The binding is nulled in onDestroy, so viewBinding is null before
 * onCreate and after destruction.
 */
package com.garrezo.insurance.common.base

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.router.Route
import com.garrezo.lib.event.LocalEventBus

abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity() {

    private var _viewBinding: T? = null

    protected open val viewBinding get() = _viewBinding
    protected open var mTitle: TextView? = null
    protected open var observeOfflineLogout = true
    //是否显示 离线登录 的提示框
    private var blockPop = false
    protected open var mRouter: Route? = null
    abstract fun createViewBinding(): T

    open fun initBeforeOnCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so subclass setup here happens ahead of the
        // AppCompatActivity setup; the binding does not exist yet.
        initBeforeOnCreate()
        super.onCreate(savedInstanceState)
        _viewBinding = createViewBinding()
        setContentView(_viewBinding?.root)
        intent?.run { handleIntent(this) }
        if (observeOfflineLogout) {
            LocalEventBus.observe("offline_log_out", lifecycle, Lifecycle.State.RESUMED) {
                // Suppressed while an earlier alert is open; dismissing that alert clears blockPop
                // again.
                if (blockPop) return@observe
                AlertDialog.Builder(this).setTitle("提示")
                    .setOnDismissListener { blockPop = false }
                    .setMessage("此账户登录信息已失效，请重新登录！")
                    .setPositiveButton("确定") { _, _ ->
                    }.show()
                blockPop = true
            }
        }
        // Called last, so subclasses can rely on the binding, the content view and mRouter being
        // set.
        initData()
    }

    protected open fun handleIntent(intent: Intent?) {
        mRouter = intent?.getBundleExtra("bundle_router")?.getSerializable("common_router") as? Route
    }

    protected open fun setupToolbar(title: CharSequence?) {
        mTitle = findViewById<View>(R.id.toolbarTitle) as TextView
        mTitle?.text = title
        findViewById<View>(R.id.ivBack).setOnClickListener {
            finish()
        }
    }


    abstract fun initData()

    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

}
