/*
 * Shows a login screen that slides up from the bottom and offers WeChat login and phone login.
 * Clicks come through onClick. The WeChat path checks the agreement toggle, starts authorization
 * through the share proxy, and gets the result back later as a LocalEventBus event. That event's
 * code goes to loginVM.wxLogin, and any non-null loginInfo closes the screen. The phone path asks
 * for the phone-state permission and then picks a route. The enter animation in initBeforeOnCreate
 * is reversed in the overridden finish.
 */
package com.garrezo.insurance.mine.user

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sina.lib.share.ShareProxyAPIFactory
import com.garrezo.insurance.common.base.BaseBindingActivity
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.injector.Injector
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.socket.getCurrentNavigationBarHeight
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.expandHotRect
import com.garrezo.insurance.common.utils.hapticAnim
import com.garrezo.insurance.common.utils.protocolBuild
import com.garrezo.insurance.common.utils.setActivityTranslucent
import com.garrezo.insurance.common.utils.setSingleClickListener
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.databinding.ActivityLoginBinding
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.ext.ensurePermissionsSuspend
import com.garrezo.lib.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>(), View.OnClickListener {
    /**
     * Created on first access in initData and scoped to this activity through ViewModelProvider,
     * so it survives configuration changes.
     */
    private val loginVM: LoginVM by lazy {
        ViewModelProvider(this)[LoginVM::class.java]
    }
    val timing = longArrayOf(40L)
    val amplitudes = intArrayOf(1)

    override fun initBeforeOnCreate() {
        // The login screen slides in while the screen behind it stays still; finish plays the
        // matching slide-out.
        overridePendingTransition(R.anim.activity_bottom_anim_enter, R.anim.anim_no)
    }

    override fun createViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewBinding?.run {
            setActivityTranslucent(root, window)
            // Sets an initial bottom padding before any insets are dispatched. A height of 0
            // leaves the existing padding untouched.
            val currentNavigationBarHeight = getCurrentNavigationBarHeight(this@LoginActivity)
            if (currentNavigationBarHeight != 0) {
                root.setPadding(0, 0, 0, currentNavigationBarHeight)
            }
            // The window is translucent, so the navigation bar's bottom inset becomes bottom
            // padding. A zero inset keeps whatever padding was set before.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, windowInsets ->
                val bottomInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                if (bottomInset != 0) {
                    root.setPadding(0, 0, 0, bottomInset)
                }
                LogUtils.i("setWindow$bottomInset")
                // Returning the insets unconsumed lets child views still receive them.
                return@setOnApplyWindowInsetsListener windowInsets
            }
            flLogin.setSingleClickListener(this@LoginActivity)

            // Enlarges the agreement toggle's touch area by 20dp converted to pixels.
            VProtocolLogin.expandHotRect(dp2px(20f))
            VProtocolLogin.setOnClickListener(this@LoginActivity)
            phoneLogin.setSingleClickListener(this@LoginActivity)
            ivClose.setOnClickListener(this@LoginActivity)


            // Bound to the activity lifecycle; any non-null login info shows the success toast and
            // closes the screen.
            loginVM.loginInfo.observe(this@LoginActivity) {
                if (it != null) {
                    toast("登录成功")
                    finish()
                }
            }

            val lifecycle = lifecycle
            // Posting this event from elsewhere closes the login screen; the observation ends with
            // this activity's lifecycle.
            LocalEventBus.observe(
                "qijianbao_login", lifecycle = lifecycle
            ) {
                finish()
            }

            // The WeChat authorization result arrives here, and only type 0 is handled. Missing
            // extras default to -1, so a missing errCode is treated as a cancel. For example,
            // errCode -4 shows "授权失败(ERR:-4)".
            LocalEventBus.observe("qijianbao_wx_login", lifecycle = lifecycle) { msgEvent ->
                val type = msgEvent.getIntExtra("type", -1)
                val errorCode = msgEvent.getIntExtra("errCode", -1)
                val code = msgEvent.getStringExtra("data")
                if (type == 0) {
                    when (errorCode) {
                        0 -> {
                            // Runs inside lifecycleScope, so the work is cancelled if the activity
                            // is destroyed. A null code skips wxLogin.
                            lifecycleScope.launch(Dispatchers.Main) {
                                code?.let { loginVM.wxLogin(it) }
                            }
                        }
                        -1 -> {
                            toast("取消授权")
                        }
                        else -> {
                            // If formatting throws, msg stays null and the plain template below is
                            // used instead.
                            var msg: String? = null
                            try {
                                msg = "授权失败" + String.format("(ERR:%1\$d)", errorCode)
                            } catch (ignore: Throwable) {
                            }
                            if (TextUtils.isEmpty(msg)) {
                                msg = "授权失败(ERR:$errorCode)"
                            }
                            msg?.let { toast(it) }
                        }
                    }
                }
            }
            //设置协议内容
            tvRead.protocolBuild {

            }
        }
        LogUtils.i("initData")
    }

    override fun finish() {
        // Every close path, including successful login and the bus events, goes through this
        // override, so the screen always slides down.
        overridePendingTransition(R.anim.anim_no, R.anim.activity_bottom_anim_exit)
        super.finish()
    }

    private fun handleWxLogin() {
        viewBinding?.run {
            report(content(clickEvent(), "登录页面_微信登录按钮"))
            // The agreement toggle must be selected first. Otherwise the protocol row gets the
            // haptic animation, a prompt is shown, and WeChat is never contacted.
            if (!VProtocolLogin.isSelected) {
                clProtocol.hapticAnim()
                toast("请阅读并勾选下方用户协议")
                return
            }

            val wxFunction = ShareProxyAPIFactory.createWXFunction()
            // A true result only means the request was sent; the outcome comes back through the
            // qijianbao_wx_login event observed in initData. False is reported as WeChat not
            // installed.
            val auth = wxFunction.wxLogin(this@LoginActivity)
            if (auth) {
                Log.d("LcsApp", "==weChatAuth()")
            } else {
                toast("微信未安装，请先安装微信")
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.flLogin -> handleWxLogin()
            R.id.phoneLogin -> {
                report(content(clickEvent(), "登录页面_手机号登录按钮"))

                // If the permission is denied, the user goes straight to manual phone_login. If it
                // is granted, Injector decides whether one-tap easyLogin is available.
                lifecycleScope.launch {
                    // 请求电话状态权限
                    val granted = ensurePermissionsSuspend(
                        this@LoginActivity,
                        1,
                        Manifest.permission.READ_PHONE_STATE
                    )

                    // 1) 未授权：直跳输入页
                    if (!granted) {
                        to(Route(null, "phone_login"))
                        return@launch
                    }

                    // 2) 已授权：判断是否支持一键登录
                    val supportedEasyLogin = Injector.getPhoneInfoSuspend()

                    if (supportedEasyLogin) {
                        to(Route(null, "easyLogin"))
                    } else {
                        to(Route(null, "phone_login"))
                    }
                }
            }

            R.id.ivClose -> {
                finish()
            }

            // This selected state is the only record of agreement, and handleWxLogin reads it
            // before starting authorization.
            R.id.VProtocolLogin -> {
                viewBinding?.run {
                    VProtocolLogin?.apply {
                        isSelected = !isSelected
                    }
                }
            }
            else -> {
            }
        }
    }

}
