/*
 * Settings screen that builds a menu of rows from a fixed list, shows the signed-in user's masked
 * phone and WeChat binding state, and handles logout. WeChat binding runs in steps: tapping the
 * unbound row starts a WeChat login, the result comes back through LocalEventBus, a success code
 * goes to SetVM.wxBind, and when bindInfo emits, updateUserInfo redraws the rows. bindWx is shared
 * between the redraw path and the event handler, so an auth result is not sent for binding once
 * the account counts as bound.
 */
package com.garrezo.insurance.mine.web

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.sina.lib.share.ShareProxyAPIFactory
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.ConfigUtil
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.CacheDataManager
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.setSingleClickListener
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.vm.SetVM
import com.garrezo.lib.event.LocalEventBus
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseActivity() {
    // One menu row: title both labels the row and picks its click action, while url is read only
    // by the fallback branch.
    data class CommonTitle(val title: String, val url: String?)

    // Set true once the account is bound, either from stored user info or after a bind response;
    // while true, a successful auth result no longer triggers wxBind.
    private var bindWx: Boolean = false

    // Fetched on first use and scoped to this activity, so the observer and the event handler
    // share one SetVM.
    private val setVM: SetVM by lazy {
        ViewModelProvider(this).get(SetVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        setupToolbar("设置")
        // The switch is seeded before the listener is attached, so setting the initial state does
        // not write back to UserSystem.
        swFloatSet.isChecked = UserSystem.isFloat
        swFloatSet.setOnCheckedChangeListener { _, isChecked ->
            UserSystem.isFloat = isChecked
        }
        updateSystemInfo()
        updateUserInfo()
        wxBindObserver()
    }

    private fun updateUserInfo() {
        if (UserSystem.isLogin) {
            // For example, 13812345678 is shown as 138****5678; a phone with no run of eleven
            // digits is shown unchanged.
            val userInfo = UserSystem.userInfo
            // Mask the middle four digits of the phone number
            tvPhoneNumber.text = UserSystem.userInfo?.phone?.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
            // A null or blank unionid counts as unbound; wxLogin returning false is reported as
            // WeChat not being installed.
            if (userInfo?.wxUnionid.isNullOrBlank()) {
                ivArrow.visible()
                ivIcon.gone()
                llWeChatBind.setSingleClickListener {
                    if (ShareProxyAPIFactory.createWXFunction().wxLogin(this)) {
                        Log.d("LcsApp", "==weChatAuth()")
                    } else {
                        toast("您尚未安装微信,无法绑定")
                    }
                }
                tvName.text = "去绑定"
            } else {
                // Disabling the row stops a second auth from being started; the avatar is drawn as
                // a circle with the default header as placeholder.
                bindWx = true
                llWeChatBind.isEnabled = false
                ivArrow.gone()
                ivIcon.visible()
                tvName.text = userInfo?.name
                ImageLoadFactory.getImageLoader()
                    .loadImage(
                        ivIcon, userInfo?.image,
                        ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans), R.drawable.icon_default_header
                    )
            }
            // Only the positive button clears the login, and then it closes this screen.
            btnLoginOutBind.setOnClickListener {
                AlertDialog.Builder(this).setTitle("确认要退出启见保APP吗？")
                    .setNegativeButton("取消") { p0, _ ->
                        p0?.cancel()
                    }.setPositiveButton("退出") { _, _ ->
                        UserSystem.loginOut()
                        finish()
                    }.create().show()
            }
        } else {
            // Signed-out users see only the system menu rows.
            llPhoneBind.gone()
            llWeChatBind.gone()
            btnLoginOutBind.gone()
        }
    }

    private fun wxBindObserver() {
        // The emitted value is ignored; any emission marks the account bound and redraws from
        // UserSystem.userInfo.
        setVM.bindInfo.observe(this, Observer {
            bindWx = true
            updateUserInfo()
        })
        // Only type 0 is handled. errCode 0 means success, with data holding the auth code.
        // Because missing extras default to -1, an event without errCode is shown as a cancelled
        // authorization.
        LocalEventBus.observe("qijianbao_wx_login", lifecycle) {
            val type = it.getIntExtra("type", -1)
            val code = it.getIntExtra("errCode", -1)
            val data = it.getStringExtra("data")
            if (type == 0) {
                when (code) {
                    0 -> {
                        if (!bindWx) {
                            // If a success event carries no data, this throws.
                            setVM.wxBind(data!!)
                        }
                    }
                    -1 -> {
                        toast("取消授权")
                    }
                    else -> {
                        var errStr: String? = null
                        try {
                            errStr = "授权失败(ERR:%1${code})"
                        } catch (e: Throwable) {
                        }
                        if (TextUtils.isEmpty(errStr)) errStr = "授权失败(ERR:${code})"
                        errStr?.let { toast(it) }
                    }
                }
            }
        }
    }

    private fun updateSystemInfo() {
        val menu =
            listOf(
                CommonTitle("关于我们", ConfigUtil.QJConfig?.setting?.aboutUs),
                CommonTitle("相关协议", ""),
                CommonTitle("账号管理", ""),
                CommonTitle("清除缓存", ""),
                CommonTitle("用户反馈", "")
            )
        // Each entry adds one row plus a divider to llContent, so calling this again would append
        // duplicate rows.
        menu.forEach { title ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.layout_setting_item, llContent, false)
            view.findViewById<TextView>(R.id.tvText).text = title.title
            view.setSingleClickListener {
                // The action is chosen by the label text, so renaming a label changes what the row
                // does; only "关于我们" reaches the else branch, and its url is null when the config
                // or its setting is null.
                when (title.title) {
                    "清除缓存" -> {
                        CacheDataManager.clearAllCache()
                        toast("清理成功")
                    }
                    "用户反馈" -> {
                        to(Route(null, "feedback"))
                    }
                    "相关协议" -> {
                        startActivity(
                            Intent(
                                view.context,
                                RelatedProtocolActivity::class.java
                            )
                        )
                    }
                    "账号管理" -> {
                        startActivity(
                            Intent(
                                view.context,
                                AccountManagerActivity::class.java
                            )
                        )
                    }
                    else -> {
                        to(Route(RouterPath(url = title.url), "link"))
                    }
                }
            }
            llContent.addView(view)
            llContent.addView(
                LayoutInflater.from(this).inflate(R.layout.view_line, llContent, false)
            )
        }
    }
}
