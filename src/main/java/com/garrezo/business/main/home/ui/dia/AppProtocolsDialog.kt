/*
 * Shows a dialog fragment with protocol text that the user must scroll to the bottom before the
 * confirm button reaches the host. While setting up its data, it searches several TextViews for
 * fixed keywords. Each keyword it finds is colored, bolded and usually made clickable, and each
 * click opens a URL read from the app config: the privacy policy, the permission statement or the
 * user agreement. The scroll listener set in initView and the confirm handler share the hasRead
 * flag. The host must call setClickCallback before cancel and confirm clicks can reach it.
 */
package com.garrezo.business.main.home.ui.dia

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import com.garrezo.business.main.R
import com.garrezo.insurance.common.view.DefaultScrollView
import com.garrezo.insurance.common.base.BaseDialogFragment
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.ConfigUtil

/**
 * 权限申明和隐私政策弹窗
 */
class AppProtocolsDialog : BaseDialogFragment() {

    /**
     * 底部按钮回调
     */
    interface DialogCallBack {
        /**
         * Called on every cancel click, with the clicked button as the view.
         */
        fun onCancel(v: View)
        /**
         * Called only after the protocol scroll view has reported reaching its bottom.
         */
        fun onConfirm(v: View)
    }

    companion object {

        /**
         * Returns the fragment already registered under this tag, so repeated calls don't create a
         * second dialog. Otherwise it returns a new instance, which it does not add or show.
         */
        fun newInstance(fragmentManager: FragmentManager): AppProtocolsDialog {

            var fragment = fragmentManager.findFragmentByTag(
                "LoginProtocolsDialog"
            ) as? AppProtocolsDialog

            if (fragment == null) {
                fragment = AppProtocolsDialog()
            }
            return fragment
        }
    }

    /**
     * Stays null until setClickCallback is called, and the safe calls in the button listeners drop
     * clicks until then.
     */
    private var clickCallBack: DialogCallBack? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_login_privacy
    }

    fun setClickCallback(callback: DialogCallBack) {
        this.clickCallBack = callback
    }

    /**
     * Set to true by the scroll-bottom callback and never reset here, so once read, the dialog
     * stays confirmable.
     */
    private var hasRead = false

    /**
     * Keywords are matched literally with indexOf, so layout text must contain these exact
     * substrings, brackets included, or the styling for that keyword is skipped.
     */
    val keyWords1 = "《隐私政策》"
    val keyWords4 = "《用户协议》"
    val keyWords2 = "《权限开启说明》"
    val keyWords3 = "蓝色字体"

    /**
     * Fully opaque color (alpha FF) shared by every highlight span.
     */
    private val keyColor: Int = Color.parseColor("#FF2F78FF")

    /**
     * Uses view!!, so it needs the fragment's view to exist already.
     */
    override fun initView() {
        // 滚动到底部才算已阅读
        view!!.findViewById<DefaultScrollView>(R.id.dsvProtocol).setBottomCallBack {

            // Unlocks the confirm button (see setViewListener).
            hasRead = true
        }
    }

    override fun initData() {
        // The two views mTvContent8 and mTvContent9 both link keyWords1 to the privacy policy, and
        // mTvContent2 links keyWords2 to the permission statement.
        val mTvContent8 = view!!.findViewById<TextView>(R.id.mTvContent8)
        setContentColor(mTvContent8, keyWords1)

        val mTvContent9 = view!!.findViewById<TextView>(R.id.mTvContent9)
        setContentColor(mTvContent9, keyWords1)

        val mTvContent2 = view!!.findViewById<TextView>(R.id.mTvContent2)
        setContentColor(mTvContent2, keyWords2)

        setContent4Color()
    }

    /**
     *  设置textView指定字符颜色
     *  @param textView  对应textView
     *  @param key 指定颜色的字符串
     */
    private fun setContentColor(textView: TextView, key: String) {
        // The text is trimmed, and span offsets are computed on the trimmed string, which then
        // replaces the view's text.
        val mTvContent5Str = textView.text.toString().trim()
        val keyWords1Start = mTvContent5Str.indexOf(key)
        // Only the first occurrence is styled. If the key is absent, the view keeps its plain text
        // and gets no movement method.
        if (keyWords1Start < 0) return
        val tent5 = SpannableString(mTvContent5Str)
        val color0 = ForegroundColorSpan(keyColor)
        // The destination is chosen by comparing key to the keywords, so a key other than
        // keyWords1 or keyWords2 produces a link that does nothing.
        tent5.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (keyWords1 == key) {
                    turn2PrivacyStatement()
                } else if (keyWords2 == key) {
                    turn2PermissionStatement()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // super applies the default link drawing. Clearing the underline leaves only the
                // coloring.
                ds.isUnderlineText = false
            }
        }, keyWords1Start, keyWords1Start + key.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The range is start to start + length. For example, if keyWords1 (6 chars) is found at
        // index 3, the range covers indices 3 to 8, with end 9 exclusive.
        tent5.setSpan(
            color0,
            keyWords1Start,
            keyWords1Start + key.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tent5.setSpan(
            StyleSpan(Typeface.BOLD),
            keyWords1Start,
            keyWords1Start + key.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = tent5
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Builds one spannable for mTvContent4 by layering spans for every keyword. Each check returns
     * early if its keyword is missing, which leaves the remaining keywords unstyled and the view's
     * text unchanged.
     */
    private fun setContent4Color() {
        val mTvContent4 = view!!.findViewById<TextView>(R.id.mTvContent4)
        val mTvContent4Str = mTvContent4.text.toString().trim()
        //1,查找1所在位置
        val keyWords1Start = mTvContent4Str.indexOf(keyWords1)
        // The first occurrence of keyWords1 opens the privacy policy.
        if (keyWords1Start < 0) return
        val tent4 = SpannableString(mTvContent4Str)
        val color0 = ForegroundColorSpan(keyColor)
        tent4.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                turn2PrivacyStatement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, keyWords1Start, keyWords1Start + keyWords1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tent4.setSpan(
            color0,
            keyWords1Start,
            keyWords1Start + keyWords1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tent4.setSpan(
            StyleSpan(Typeface.BOLD),
            keyWords1Start,
            keyWords1Start + keyWords1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //1,查找2所在位置
        val keyWords2Start = mTvContent4Str.indexOf(keyWords2)
        // The first occurrence of keyWords2 opens the permission statement.
        if (keyWords2Start < 0) return
        val color1 = ForegroundColorSpan(keyColor)
        tent4.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                turn2PermissionStatement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, keyWords2Start, keyWords2Start + keyWords2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        tent4.setSpan(
            color1,
            keyWords2Start,
            keyWords2Start + keyWords2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tent4.setSpan(
            StyleSpan(Typeface.BOLD),
            keyWords2Start,
            keyWords2Start + keyWords2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //3,查找蓝色字样展示位置位置
        val keyWords3Start = mTvContent4Str.indexOf(keyWords3)
        // keyWords3 is only colored and bolded, with no click handling.
        if (keyWords3Start < 0) return
        val color2 = ForegroundColorSpan(keyColor)
        tent4.setSpan(
            color2,
            keyWords3Start,
            keyWords3Start + keyWords3.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tent4.setSpan(
            StyleSpan(Typeface.BOLD),
            keyWords3Start,
            keyWords3Start + keyWords3.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //1.查找 隐私政策
        val keyWords1Start2 = mTvContent4Str.lastIndexOf(keyWords1)
        // lastIndexOf targets the last occurrence. When the keyword appears only once, this
        // re-covers the same range as the first span.
        if (keyWords1Start2 < 0) return
        val color4 = ForegroundColorSpan(keyColor)
        tent4.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                turn2PrivacyStatement()

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, keyWords1Start2, keyWords1Start2 + keyWords1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tent4.setSpan(
            color4,
            keyWords1Start2,
            keyWords1Start2 + keyWords1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //1.查找 用户协议
        val keyWords4Start2 = mTvContent4Str.indexOf(keyWords4)
        // The user agreement URL is read from config at click time, not when the span is built.
        val color6 = ForegroundColorSpan(keyColor)
        tent4.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val userPro = ConfigUtil.getQJConfig()?.setting?.userPro
                to(Route(RouterPath(url = userPro), "link"))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, keyWords4Start2, keyWords4Start2 + keyWords4.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tent4.setSpan(
            color6,
            keyWords4Start2,
            keyWords4Start2 + keyWords4.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //1,查找权限开启说明
        val keyWords2Start2 = mTvContent4Str.lastIndexOf(keyWords2)
        // The last occurrence of keyWords2 also links to the permission statement.
        if (keyWords2Start2 < 0) return
        val color3 = ForegroundColorSpan(keyColor)
        tent4.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                turn2PermissionStatement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, keyWords2Start2, keyWords2Start2 + keyWords2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        tent4.setSpan(
            color3,
            keyWords2Start2,
            keyWords2Start2 + keyWords2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Bolds from the first occurrence of this phrase through the end of the text.
        tent4.setSpan(
            StyleSpan(Typeface.BOLD),
            mTvContent4Str.indexOf("您点击"),
            mTvContent4Str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val mTvContent40 = view!!.findViewById<TextView>(R.id.mTvContent4)
        // The text is assigned only after all spans are attached, so every early return leaves the
        // original text in place.
        mTvContent40.text = tent4

        val mTvContent41 = view!!.findViewById<TextView>(R.id.mTvContent4)
        // Without this, none of the clickable spans in mTvContent4 respond to taps.
        mTvContent41.movementMethod = LinkMovementMethod.getInstance()

    }


    override fun setViewListener() {
        // These two links open the same destinations as the inline keyword spans.
        view!!.findViewById<TextView>(R.id.mTvPrivacy0).setOnClickListener {
            turn2PrivacyStatement()
        }

        view!!.findViewById<TextView>(R.id.mTvPrivacy1).setOnClickListener {
            turn2PermissionStatement()
        }
        view!!.findViewById<TextView>(R.id.mBtnCancel).setOnClickListener {
            clickCallBack?.onCancel(it)

        }
        view!!.findViewById<TextView>(R.id.mBtnConfirm).setOnClickListener {
            // Before the scroll reaches the bottom, confirm shows an alert whose single button
            // only dismisses it, and the callback is not invoked.
            if (hasRead) {
                clickCallBack?.onConfirm(it)
            } else {
                // context!! requires the fragment to be attached when the button is clicked.
                AlertDialog.Builder(context!!).setTitle("请阅读完成后再点击同意按钮").setPositiveButton(
                    "我知道了"
                ) { _, _ -> }.create().show()
            }

        }
    }

    /**
     * 隐私政策
     */
    private fun turn2PrivacyStatement() {
        // The URL is read from config on each call. If the config or its setting is null, a null
        // url is passed to RouterPath.
        val privacyPolicy = ConfigUtil.getQJConfig()?.setting?.privacyPolicy
        to(Route(RouterPath(url = privacyPolicy), "link"))
    }

    /**
     * 权限说明
     */
    private fun turn2PermissionStatement() {

        // Same routing pattern as the privacy policy, using the powerOpen URL.
        val powerOpen = ConfigUtil.getQJConfig()?.setting?.powerOpen
        to(Route(RouterPath(url = powerOpen), "link"))
    }

}
