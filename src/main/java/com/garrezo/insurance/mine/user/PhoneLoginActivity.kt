/*
 * Shows a phone-number and verification-code form that either logs in or binds the number,
 * depending on the is_phone_login intent extra. Text watchers on both fields decide when the code
 * link and the submit button can be used, and every click goes through one onClick switch.
 * Requesting a code and submitting both call LoginVM, and the results come back through its two
 * LiveData observers. Those observers either start the 60-second resend countdown or close the
 * screen. The countdown timer is shared state: editing the number, receiving a new code and
 * onDestroy all cancel and reset it.
 */
package com.garrezo.insurance.mine.user

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.ConfigUtil
import com.garrezo.insurance.common.utils.invisible
import com.garrezo.insurance.common.utils.setSingleClickListener
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.vm.LoginVM
import kotlinx.android.synthetic.main.activity_phone_login.*
import java.util.regex.Pattern

class PhoneLoginActivity : BaseActivity(),
        View.OnClickListener {
    /**
     * Read once on first use; false when the extra is absent, which puts the screen in bind mode.
     */
    private val isPhoneLogin by lazy {
        intent.getBooleanExtra("is_phone_login", false)
    }
    // 是否点击了获取验证码
    private var hasClickGetVeryCode: Boolean = false
    //是否可以点击登录按钮
    private var canClickLoginBtn: Boolean = false
    //登录绑定
    private val loginVM: LoginVM by lazy { ViewModelProvider(this)[LoginVM::class.java] }
    /**
     * Holds the running resend countdown so it can be cancelled before a new one starts and when
     * the screen is destroyed.
     */
    private var codeCountDownTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the enter animation applies to this activity's opening.
        overridePendingTransition(R.anim.activity_bottom_anim_enter, R.anim.anim_no)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_login)
        btnLoginBind.setSingleClickListener(this)
        ivClose.setOnClickListener(this)
        tvGetCode.setSingleClickListener(this)
        ivCleanPhone.setOnClickListener(this)

        // Only login mode shows the agreement row and wires its links; in bind mode bindPhoneLogin
        // also skips the agreement check.
        if (isPhoneLogin) {
            btnLoginBind.text = "登录"
            llProtocol.visibility = View.VISIBLE
            tvProtocolDisclaimer.setOnClickListener(this)
            tvProtocolPrivacy.setOnClickListener(this)
            tvProtocolService.setOnClickListener(this)
            llProtocolLogin.setOnClickListener(this)

        }
        setEditTextChange()
        // A non-null result means success and closes the screen; null re-enables the button that
        // bindPhoneLogin disabled.
        loginVM.loginInfo.observe(this, {
            if (it != null) {
                handleLoginSuccess()
                hideLoadingDialog()
            } else {
                hideLoadingDialog()
                btnLoginBind.isEnabled = true
            }
        })
        // A non-null result starts the countdown, which keeps tvGetCode unclickable until it ends.
        loginVM.verifiedCode.observe(this, {
            if (it != null) {
                hasClickGetVeryCode = true
                starTimer()
            } else {
                hasClickGetVeryCode = false
            }
        })
    }

    private fun agreeTip() {
        toast("请先阅读并同意协议")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                finish()
            }
            R.id.ivCleanPhone -> {
                etLoginPhone.text = null
            }
            R.id.tvProtocolDisclaimer -> {
                // The link target comes from the cached config and is null when there is no config
                // or setting; it is passed to the route unchanged.
                var path = ConfigUtil.getQJConfig()?.setting?.disclaimer
                to(Route(RouterPath(r_id = path), "link"))
            }
            R.id.tvProtocolPrivacy -> {
                var path = ConfigUtil.getQJConfig()?.setting?.privacyPolicy
                to(Route(RouterPath(r_id = path), "link"))
            }
            R.id.tvProtocolService -> {
                var path = ConfigUtil.getQJConfig()?.setting?.userPro
                to(Route(RouterPath(r_id = path), "link"))
            }
            R.id.tvGetCode -> {
                sendIdentifyCode()
            }
            R.id.btnLoginBind -> {
                bindPhoneLogin()
            }

            R.id.llProtocolLogin -> {
                // Toggles the agreement mark; the tip is shown when the mark goes from selected to
                // unselected, and hidden when it becomes selected.
                if (vRadio.isSelected) {
                    protocolTips.visible()
                } else {
                    protocolTips.invisible()
                }
                vRadio.isSelected = !vRadio.isSelected
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_no, R.anim.activity_bottom_anim_exit)
    }

    override fun onDestroy() {
        // cancel alone does not call onFinish, so onFinish is called explicitly to restore the
        // code link's clickable state, default text and colour.
        codeCountDownTimer?.cancel()
        codeCountDownTimer?.onFinish()
        super.onDestroy()
    }

    /**
     * Stops any earlier countdown first so only one timer updates tvGetCode.
     */
    private fun starTimer() {
        tvGetCode.isClickable = false
        codeCountDownTimer?.cancel()
        codeCountDownTimer?.onFinish()
        // Runs for 60 s with 1 s ticks; a tick with 59999 ms left shows 59s, because integer
        // division drops the fraction.
        codeCountDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvGetCode.setTextColor(Color.parseColor("#ffc9c9cf"))
                tvGetCode.text = "重新获取(${millisUntilFinished / 1000}s)"
            }

            override fun onFinish() {
                tvGetCode.isClickable = true
                tvGetCode.text = "获取验证码"
                tvGetCode.setTextColor(Color.parseColor("#ff2748F2"))
            }
        }.start()
    }

    /**
     * Sends only a number that passes isMobileNO; otherwise only a toast is shown.
     */
    private fun sendIdentifyCode() {
        val phone = etLoginPhone.text.toString().trim()
        if (isMobileNO(phone)) {
            loginVM.sendIdentifyCode(phone)
        } else {
            toast("请输入正确手机号")
        }

    }

    private fun setEditTextChange() {
        canClickLoginBtn = true
        etLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A valid number ends any running countdown, so editing the number lets the user
                // request a new code at once.
                if (s != null && s.length > 0) {
                    etLoginPhone.textSize = 18f
                    ivCleanPhone.visibility = View.VISIBLE
                    if (isMobileNO(s.toString().trim())) {
                        codeCountDownTimer?.cancel()
                        codeCountDownTimer?.onFinish()
                        tvGetCode.isClickable = true
                        tvGetCode.setTextColor(Color.parseColor("#ff2748F2"))
                    } else {
                        tvGetCode.isClickable = false
                        tvGetCode.setTextColor(Color.parseColor("#ffc9c9cf"))
                    }
                } else {
                    tvGetCode.isClickable = false
                    etLoginPhone.textSize = 14f
                    ivCleanPhone.visibility = View.GONE
                    // Only greys the link while the code row is visible.
                    if (ll_login_code.visibility == View.VISIBLE) {
                        tvGetCode.setTextColor(Color.parseColor("#ffc9c9cf"))
                    }
                }
                setLoginBtnBg()
            }
        })
        etLoginCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    etLoginCode.textSize = 14f
                } else {
                    etLoginCode.textSize = 18f
                }
                setLoginBtnBg()
            }
        })
    }

    /**
     * The button is enabled only when both fields are non-empty and the phone passes isMobileNO;
     * that check runs on the untrimmed text, so surrounding spaces keep the button disabled.
     */
    private fun setLoginBtnBg() {
        var phoneNum = etLoginPhone.text.toString().trim()
        var verifyCode = etLoginCode.text.toString().trim()

        btnLoginBind.isEnabled =
            !(TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(verifyCode) || !isMobileNO(etLoginPhone.text.toString()))
    }

    /**
     * In login mode nothing is sent until the agreement mark is selected.
     */
    private fun bindPhoneLogin() {
        if (!vRadio.isSelected && isPhoneLogin) {
            agreeTip()
            return
        }
        var phoneNum = etLoginPhone.text.toString().trim()

        var verifyCode = etLoginCode.text.toString().trim()
        if (TextUtils.isEmpty(verifyCode)) {
            toast("验证码不能为空")
            return
        }
        // Disabled before sending to block repeat submits. The loginInfo observer re-enables it on
        // a null result. If the number fails here or wxUnionid is missing, it stays disabled until
        // a text change runs setLoginBtnBg.
        btnLoginBind.isEnabled = false
        if (isMobileNO(phoneNum)) {
            showLoadingDialog()
            if (isPhoneLogin) {
                loginVM.phoneLogin(phoneNum, verifyCode)
            } else {
                // Bind mode needs the wxUnionid extra; without it the method returns without
                // sending a request.
                val wxUnionid = intent.getStringExtra("wxUnionid") ?: return
                loginVM.phoneBind(phoneNum, verifyCode, wxUnionid)
            }
        } else {
            toast("请输入正确手机号")
        }
    }

    private fun handleLoginSuccess() {
        if (isPhoneLogin) {
            toast("登录成功")
        } else toast("绑定成功")

        finish()
    }

    /**
     * Matches exactly 11 digits starting with 1: "13800000000" matches, while a 10-digit string or
     * one with a "+86" prefix does not.
     */
    private fun isMobileNO(mobiles: String): Boolean {
        val p = Pattern.compile("^(1[0-9])[0-9]{9}\$")
        val m = p.matcher(mobiles)
        return m.matches()
    }

    private fun hideLoadingDialog() {
    }

    private fun showLoadingDialog() {
    }

}
