/*
 * Shows a consent dialog for personal-information rules that the user can only leave through its
 * two buttons, because back and outside taps are turned off. initView sets up the scroll-to-bottom
 * tracking and builds the styled body text. setViewListener picks the title and wires the buttons.
 * Agreeing only counts after the body has been scrolled to the bottom, and then it asks for the
 * storage permission before saving consent. The caller learns the outcome through callback: true
 * on agree, false on refuse.
 */
package com.garrezo.insurance.common.view

import android.Manifest
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager

import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.base.BaseDialogFragment
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.injector.Injector
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.ConfigUtil
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.common.utils.visible
import com.garrezo.lib.ext.ensurePermissions
import com.garrezo.lib.ext.getDp
import com.garrezo.lib.utils.SPUtils

import kotlinx.android.synthetic.main.dialog_login_privacy.*

class AppProtocolsDialog(val callback: (Boolean) -> Unit = {}) : BaseDialogFragment() {

    // Set once the protocol text has been scrolled to the bottom
    private var hasRead = false

    // Same ARGB colour as the 0xFF2F78FF literal used for the plain blue highlight, so link text
    // and highlighted words match.
    private val keyColor = Color.parseColor("#FF2F78FF")

    override fun getLayoutId(): Int = R.layout.dialog_login_privacy

    override fun initView() {
        // This callback is the only place hasRead becomes true, and nothing resets it while this
        // instance lives.
        dsvProtocol.setBottomCallBack {
           hasRead = true
        }
        tv10.text = createProtocolsText2()
        // Without LinkMovementMethod the ClickableSpans would still draw, but taps on them would
        // not reach onClick.
        tv10.movementMethod = LinkMovementMethod.getInstance()
        setCancelable(false)
    }

    override fun setViewListener() {
        // A pending change swaps in the change title and shows tvChangeInfo; otherwise
        // tvChangeInfo is hidden.
        if (ConfigUtil.hasChange()) {
            tvTitle.text = "个人信息保护指引变更"
            tvChangeInfo.visible()
        } else {
            tvTitle.text = "个人信息保护指引"
            tvChangeInfo.gone()
        }
        // Refusing stores false under "user_privacy_protocol" and closes the dialog without any
        // permission request.
        mBtnCancel.setOnClickListener {
            callback.invoke(false)
            SPUtils.put("user_privacy_protocol", false)
            dismiss()
            report(content(clickEvent(), "开屏页_隐私协议_拒绝按钮点击"))
        }

        mBtnConfirm.setOnClickListener {
            // Every tap is reported first, and only taps after scrolling to the bottom get the
            // second, "valid" report.
            report(content(clickEvent(), "开屏页_隐私协议_同意按钮次数"))
            if(hasRead){
                report(content(clickEvent(), "开屏页_隐私协议_同意按钮有效次数"))
                // Request code 1 asks only for external-storage write. The block deletes the
                // "hasChange" key, saves consent as true, closes and notifies the caller.
                ensurePermissions(1, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    SPUtils.delete("hasChange")
                    SPUtils.put("user_privacy_protocol", true)
                    dismiss()
                    callback.invoke(true)
                }
                // This call sits after the ensurePermissions call, not inside its block, so it
                // does not wait for the permission result.
                Injector.initSDK()
            }else{
                READ_TIP.toast()
            }

        }
    }

    // Styles the whole of text, from index 0 to its length, as a bold, blue, tappable link that
    // runs callback when tapped.
    private fun createLinkSpan(text: String, callback: () -> Unit): SpannableString {
        return SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callback()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Called after super, so it turns off the underline the base span has just
                    // set.
                    ds.isUnderlineText = false
                }
            }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(keyColor), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // color is a Long because literals such as 0xFF2F78FF are above Int.MAX_VALUE. toInt() keeps
    // the low 32 bits, so 0xFF333333 becomes the matching negative ARGB Int.
    private fun createComposeSpan(text: String, size: Int, @ColorInt color: Long, style: Int): SpannableString {
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color.toInt()), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The one-argument AbsoluteSizeSpan takes size as pixels, so callers pass a value
            // already run through getDp().
            setSpan(AbsoluteSizeSpan(size), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(style), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun privacyStatementSpan(): SpannableString = createLinkSpan("《个人信息保护指引》") {
        // The fallback URL applies when getQJConfig(), setting or privacyPolicy is null at any
        // step.
        val url = ConfigUtil.getQJConfig()?.setting?.privacyPolicy
            ?: "https://docs.example/pdf-website/index.html?file=https://files.example/bx/bx/xieyi/%E4%B8%AA%E4%BA%BA%E4%BF%A1%E6%81%AF%E4%BF%9D%E6%8A%A4%E6%8C%87%E5%BC%95V1.pdf&title=%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96&_t=1"
        val path = RouterPath(r_id = url)
        // Each of the four link spans opens its URL the same way, through a RouterPath keyed by
        // the URL with the "link" type.
        Route(path, "link").to()
    }

    // Same pattern as privacyStatementSpan, but reads personalInfoCollection and has its own
    // fallback.
    private fun privacyInfoCollectSpan(): SpannableString = createLinkSpan("《个人信息收集清单》") {
        val url = ConfigUtil.getQJConfig()?.setting?.personalInfoCollection
            ?: "https://docs-alt.example/pdf-website/index.html?file=https://files.example/bx/bx/xieyi/%E4%B8%AA%E4%BA%BA%E4%BF%A1%E6%81%AF%E6%94%B6%E9%9B%86%E6%B8%85%E5%8D%9520211221.pdf&title=%E4%B8%AA%E4%BA%BA%E4%BF%A1%E6%81%AF%E6%94%B6%E9%9B%86%E6%B8%85%E5%8D%95"
        val path = RouterPath(r_id = url)
        Route(path, "link").to()
    }

    // Same pattern, reading userPro.
    private fun userPrototolsSpan(): SpannableString = createLinkSpan("《用户服务协议》") {
        val url = ConfigUtil.getQJConfig()?.setting?.userPro
            ?: "https://docs.example/pdf-website/index.html?file=https://files.example/bx/bx/xieyi/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE20211129.pdf&title=%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE"
        val path = RouterPath(r_id = url)
        Route(path, "link").to()
    }

    // Same pattern, reading thirdCollectionInfo.
    private fun thirdInfoCollectSpan(): SpannableString = createLinkSpan("《第三方收集个人信息情况》") {
        val url = ConfigUtil.getQJConfig()?.setting?.thirdCollectionInfo
            ?: "https://docs.example/pdf-website/index.html?file=https://files.example/bx/bx/xieyi/%E5%AE%89%E5%8D%93%20%E7%AC%AC%E4%B8%89%E6%96%B9%E6%94%B6%E9%9B%86%E4%BF%A1%E6%81%AF%E6%83%85%E5%86%B5%E5%88%97%E8%A1%A8sdk.pdf&title=%E7%AC%AC%E4%B8%89%E6%96%B9%E6%94%B6%E9%9B%86%E4%B8%AA%E4%BA%BA%E4%BF%A1%E6%81%AF%E6%83%85%E5%86%B5"
        val path = RouterPath(r_id = url)
        Route(path, "link").to()
    }

    // Mixes plain text with link spans and styled blocks in reading order. Each link helper builds
    // a new SpannableString on every call, so one link can appear several times.
    private fun createProtocolsText2(): SpannableStringBuilder = SpannableStringBuilder().apply {
        append("感谢您选择示例应用!\n")
        append("我们依据最新的监管要求更新了本平台")
        append(privacyStatementSpan())
        append(",请务必审慎阅读并理解")
        append(privacyStatementSpan())
        append("和")
        append(userPrototolsSpan())
        append("内的所有条款。特别是我们对您的个人信息的收集、储存、使用和共享等规则的条款。为了保障APP稳定运行或为您提供优质的服务，我们将基于您的授权，申请必要的信息和权限。我们可能申请收集的信息和权限详见")
        append(privacyInfoCollectSpan())
        append("。\n")
        append("未经您的授权同意，我们不会主动向任何第三方共享您的个人信息，您可以通过")
        append(thirdInfoCollectSpan())
        append("以了解本平台接入的第三方SDK服务商的具体信息以及其他我们与第三方共享信息的情况。\n")
        append(privacyStatementSpan())
        append("、")
        append(privacyInfoCollectSpan())
        append("、")
        append(thirdInfoCollectSpan())
        append("、")
        append(userPrototolsSpan())
        append("完整版请点击")
        // Only the phrase itself is made blue and bold. It gets no ClickableSpan, so it is not
        // tappable.
        append(createComposeSpan("蓝色字体", 13.getDp(), 0xFF2F78FF, Typeface.BOLD))
        append("链接予以查看，您还可通过点击“我的—设置—相关协议”栏目进行查看。\n您点击“我已阅读并同意”的行为即表示您已阅读完毕并同意前述协议及以下约定。\n")
        append(
            createComposeSpan(
                "为了保障 APP 稳定运行或为您提供优质的服务，我们将基于您的授权，申请必要的权限和信息：\n",
                13.getDp(),
                0xFF333333,
                Typeface.BOLD
            )
        )
        append(
            createComposeSpan(
                "1.为了保证账号安全我们会对您的手机进行认证，会获取您设备的识别码，（Mac 地址或 IMEI 号）用于识别到手机设备。\n" +
                        "2. 当您使用账号一键登录时，我们会获取您的手机号码、微信号、昵称及头像，帮助您便捷的使用我们的软件。\n" +
                        "3. 当您发表评论、分享、上传证明材料、保存缓存数据等功能时，我们会使用存储权限，用来进行信息的存储功能。\n" +
                        "4. 当您在 APP 内拨打电话时，为了您的便捷操作，我们会获取您的拨打电话权限。\n" +
                        "5. 在投保过程中，上传证明材料等功能时，我们会获取您的相机权限。\n" +
                        "6. 当您与我们的经纪人联系时，需要跳转微信小程序，获取投保方案等相关信息，我们会收集您的应用程序列表权限。\n\n",
                13.getDp(),
                0xFF333333,
                Typeface.BOLD
            )
        )
        // This closing block uses 14 as the size, while the blocks before it use 13.
        append(
            createComposeSpan(
                "您有权拒绝或取消授权。所有权限包括摄像头、相册、存储空间悬浮窗、网络等权限均不会默认收集或默认开启，只有经过您的明示授权才会在实现特定功能或服务时使用，您也可以撤回授权。关闭非服务所必要的权限，不会影响示例应用APP的基本使用功能。\n\n",
                14.getDp(),
                0xFF333333,
                Typeface.BOLD
            )
        )
    }

    companion object {
        const val READ_TIP = "请滑动到底阅读完所有内容"
        /**
         * If a dialog with tag "AppProtocolsDialog" already exists, it is returned as is, and the
         * callback passed here is dropped in favour of its own.
         */
        fun newInstance(fragmentManager: FragmentManager, callback: (Boolean) -> Unit): AppProtocolsDialog {
            return fragmentManager.findFragmentByTag("AppProtocolsDialog") as? AppProtocolsDialog
                ?: AppProtocolsDialog(callback)
        }
    }
}
