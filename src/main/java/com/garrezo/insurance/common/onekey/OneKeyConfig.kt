/*
 * Builds the ShanYan one-key authorization screen config in two variants, login and phone binding,
 * which share one private builder. The builder inflates a custom bottom panel and a loading view.
 * It wires their clicks to routing, analytics reports and OneKeyLoginManager, then passes both
 * views to ShanYanUIConfig.Builder along with fixed sizes, offsets and texts. The panel's
 * agreement view keeps its checked state in isSelected and sends every toggle to the SDK through
 * setCheckBoxValue. The WeChat button reads that same state before it starts a login.
 */
package com.garrezo.insurance.common.onekey

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sina.lib.share.ShareProxyAPIFactory
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.injector.Injector
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.utils.Tips
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.expandHotRect
import com.garrezo.insurance.common.utils.hapticAnim
import com.garrezo.insurance.common.utils.protocolBuild
import com.garrezo.insurance.common.utils.setSingleClickListener
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.common.utils.visible
import com.garrezo.lib.event.LocalEventBus

@Suppress("unused")
object OneKeyConfig {
    /**
     * Text color of the masked phone number, applied through setNumberColor.
     */
    private const val COLOR_NUMBER = "#2B2C2E"

    /**
     * 用户登录
     */
    fun getLoginAuthConfig(context: Context): ShanYanUIConfig {
        // The login variant takes the defaults: bind false and an empty bindId.
        return getConfig(context)
    }

    /**
     *  修改手机号绑定
     */
    fun getBindAuthConfig(context: Context, bindId: String): ShanYanUIConfig {
        // With bind true, the button texts change, the "other phone" link routes to phone_bind
        // with this bindId, and the WeChat entry stays hidden.
        return getConfig(context, true, bindId)
    }

    @SuppressLint("SetTextI18n")
    private fun getConfig(context: Context, bind: Boolean = false, bindId: String = ""): ShanYanUIConfig {
        val inflater = LayoutInflater.from(context)
        // 添加自定义控件
        val relativeLayoutParams = ConstraintLayout.LayoutParams(-1, -1)
        // The view is inflated without a parent, so the MATCH_PARENT (-1) layout params are set on
        // it by hand on the next line.
        val relativeLayout =
            inflater.inflate(R.layout.layout_onekey_bottom, null) as ConstraintLayout
        relativeLayout.layoutParams = relativeLayoutParams
        val otherPhoneLogin = relativeLayout.findViewById<TextView>(R.id.otherPhoneLogin)
        // Only the bind variant changes this label; the login variant keeps the text from the
        // layout.
        if (bind) {
            otherPhoneLogin.text = "其他手机号绑定"
        }
        otherPhoneLogin.run {
            setSingleClickListener {
                if (bind) {
                    clickEvent().content("登录页面_绑定_其他手机号绑定按钮").report()
                    // Passes bindId as r_id so the bind page gets the id this config was built
                    // with.
                    com.garrezo.insurance.common.router.to(Route(RouterPath(r_id = bindId), "phone_bind"))
                } else {
                    clickEvent().content("登录页面_手机_其他手机号按钮").report()
                    com.garrezo.insurance.common.router.to(Route(null, "phone_login"))
                }
            }
        }

        // The same view serves as the privacy checkbox: its isSelected value is the agreement
        // state that the toggle and the WeChat button read.
        val ctCheckBoxPrivacy = relativeLayout.findViewById<View>(R.id.VProtocolLogin)
        val imgClose =
            relativeLayout.findViewById<ImageView>(R.id.ivClose)
        imgClose.setOnClickListener {
            // Closing the panel finishes the SDK authorization activity, and the click is then
            // reported to Sensors.
            OneKeyLoginManager.getInstance().finishAuthActivity()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val tvOperateName = relativeLayout.findViewById<TextView>(R.id.tvOperateName)
        // Any carrier code other than the three listed leaves the notice empty.
        OneKeyLoginManager.getInstance().getOperatorType(Injector.applicationContext)
            .let {
                tvOperateName.text = when (it) {
                    "CMCC" -> "认证服务由中国移动提供"
                    "CTCC" -> "认证服务由中国电信提供"
                    "CUCC" -> "认证服务由中国联通提供"
                    else -> ""
                }
            }
        if (ShareProxyAPIFactory.createWXFunction().hasInstallWx(context)) { //检查微信是否安装
            // The WeChat entry needs an installed WeChat, the login variant, and a registered
            // observer for the qijianbao_wx_login event; otherwise it keeps its layout visibility.
            if (!bind && LocalEventBus.hasObserver("qijianbao_wx_login")) {
                relativeLayout.findViewById<FrameLayout>(R.id.flWxLogin).visible()
                relativeLayout.findViewById<FrameLayout>(R.id.flWxLogin).setOnClickListener {
                    // Without agreement, no login starts: the protocol row gets a haptic animation
                    // and a toast prompts the user to accept.
                    if (ctCheckBoxPrivacy.isSelected) {
                        if (ShareProxyAPIFactory.createWXFunction().wxLogin(it.context)) {
                            Log.d("LcsApp", "==weChatAuth()")
                            // Closes the authorization screen only when wxLogin returned true; a
                            // false result shows the not-installed toast instead.
                            OneKeyLoginManager.getInstance()
                                .finishAuthActivity()
                        } else {
                            "微信未安装，请先安装微信".toast()
                        }
                    } else {
                        hapticAnim(relativeLayout.findViewById<ConstraintLayout>(
                            R.id.clProtocol))
                        "请阅读并勾选下方用户协议".toast()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
        //扩大勾选框点击范围
        ctCheckBoxPrivacy.run {
            // 20f is converted from dp to pixels before the hit area is widened.
            expandHotRect(this, 20f.dp2px())
        }

        relativeLayout.findViewById<View>(R.id.VProtocolLogin)
            .setOnClickListener {
                // Flips the selected state and pushes the new value to the SDK in the same step,
                // so the UI and SDK checkbox states stay equal.
                if (ctCheckBoxPrivacy.isSelected) {
                    ctCheckBoxPrivacy.isSelected = false
                    OneKeyLoginManager.getInstance().setCheckBoxValue(false)
                } else {
                    ctCheckBoxPrivacy.isSelected = true
                    OneKeyLoginManager.getInstance().setCheckBoxValue(true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

        val tvRead = relativeLayout.findViewById<TextView>(R.id.tvRead)
        tvRead.protocolBuild {

        }
        // Inflated without a parent like the bottom panel, so it gets MATCH_PARENT params by hand
        // and is made visible before it goes to setLoadingView.
        val loadingLayoutparams = LinearLayout.LayoutParams(-1, -1)
        val loadingLayout =
            inflater.inflate(R.layout.view_onekey_loading, null) as LinearLayout
        loadingLayout.layoutParams = loadingLayoutparams
        loadingLayout.visibility = View.VISIBLE

        val loginBtnBg =
            ContextCompat.getDrawable(context, R.drawable.shape_blue_4f6bff_r6)
        // When the SDK reports type 3 with code 0, the protocol row gets the same haptic animation
        // the WeChat path uses.
        OneKeyLoginManager.getInstance().setActionListener { type, code, _ ->
            if (type == 3 && code == 0) {
                hapticAnim(relativeLayout.findViewById<View>(R.id.clProtocol))
            }
        }
        // The privacy toast text matches the WeChat path's prompt, so both ways of skipping the
        // agreement show the same message.
        return ShanYanUIConfig.Builder()
            //设置导航栏是否隐藏
            .setAuthNavHidden(true)
            //设置logo是否隐藏
            .setLogoHidden(true)
            //设置手机号码字体颜色
            .setNumberColor(Color.parseColor(COLOR_NUMBER))
            //设置手机号码字体偏移量Y
            .setNumFieldOffsetY(134)
            //设置手机号码控件宽度
            .setNumFieldWidth(250)
            //设置手机号字体大小
            .setNumberSize(36)
            //设置登录按钮文字
            .setLogBtnText(if (bind) "本机号码一键绑定" else "本机号码一键登录")
            //设置登录按钮文字颜色
            .setLogBtnTextColor(Color.parseColor("#1F80FF"))
            //设置登录按钮图片
            .setLogBtnImgPath(loginBtnBg)
            //设置登录按钮偏移Y
            .setLogBtnOffsetY(296)
            //设置登录按钮字体尺寸
            .setLogBtnTextSize(16)
            //设置登录按钮高度
            .setLogBtnHeight(46)
            //设置登录按钮宽度
            .setLogBtnWidth(284)
            //设置隐私栏CheckBox未选中时Toast
            .setPrivacyCustomToast(Tips.getToast("请阅读并勾选下方用户协议"))
            .setPrivacyState(false)
            .setPrivacyOffsetBottomY(-50)
            .setPrivacyStatusBarHidden(true)
            //隐藏slogan
            .setSloganHidden(true)
            .addCustomView(relativeLayout, true, false,
                null)
            .setLoadingView(loadingLayout)
            .build()
    }
}
