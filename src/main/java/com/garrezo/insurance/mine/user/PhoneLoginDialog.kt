/*
 * A dialog that signs a user in, or binds a phone number, with a phone number and an SMS code.
 * onCreate inflates the binding, and initData then creates the dialog's own LifecycleRegistry,
 * wires the views and observes the LoginVM LiveData. The phone watcher enables the get-code button
 * once the number matches isMobileNO. sendIdentifyCode checks the protocol box, starts a 60 s
 * countdown and requests a code. Typing a 4-character code calls bindPhoneLogin, and the
 * loginPhoneInfo result either dismisses the dialog or resets it for another try. The lifecycle
 * runs from ON_CREATE in initData, through ON_START in onStart, to ON_DESTROY in dismiss.
 */
package com.garrezo.insurance.mine.user

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.blankj.utilcode.util.KeyboardUtils
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.socket.registerKeyboardListener
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.expandHotRect
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.hapticAnim
import com.garrezo.insurance.common.utils.protocolBuild
import com.garrezo.insurance.common.utils.setSingleClickListener
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.mine.databinding.DialogPhoneLoginBinding
import com.garrezo.lib.utils.LogUtils
import java.util.regex.Pattern

/**
 * isLogin selects login mode when true and bind mode when false; bind mode sends wxCode along with
 * the phone and code. callBack runs only after a real dismiss, so it does not run when the
 * activity is finishing.
 */
class PhoneLoginDialog(
    /**
     * 是否是手机登录
     */
    val isLogin: Boolean,

    val wxCode: String?,
    private val activity: Activity?,
    val callBack: () -> Unit
) : Dialog(activity as Context), LifecycleOwner {

    /**
     * Created here directly, so it lives exactly as long as this dialog object.
     */
    private val loginVM by lazy { LoginVM() }
    private val isPhoneLogin by lazy { isLogin }

    /**
     * 是否可以点击登录按钮
     */
    private var canClickLoginBtn: Boolean = false

    /**
     * 获取验证码倒计时的timer
     */
    private var codeCountDownTimer: CountDownTimer? = null
    /**
     * Assigned in initData; getLifecycle force-unwraps it, so nothing may ask for the lifecycle
     * before onCreate has run.
     */
    private var mLifecycleRegistry: LifecycleRegistry? = null
    var viewBinding: DialogPhoneLoginBinding? = null
    private var mInputMethodManager: InputMethodManager? = null
    /**
     * Last keyboard height reported by the listener, kept so a repeated height does not restart
     * the animation.
     */
    private var currentHeight = 0
    override fun getLifecycle(): LifecycleRegistry {
        return mLifecycleRegistry!!
    }

    /**
     * requestFeature has to run before any content is set, which is why it comes ahead of
     * super.onCreate and setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        viewBinding = DialogPhoneLoginBinding.inflate(layoutInflater)
        setContentView(viewBinding!!.root)
        initData()
    }

    override fun onStart() {
        super.onStart()
        mLifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_START)
        viewBinding?.etLoginPhone?.let {
            it.requestFocus()
            // Posted so the keyboard is requested after the focused field is attached to the
            // window.
            it.post { mInputMethodManager!!.showSoftInput(it, 0) }
        }
        setWindow()
    }

    /**
     * Animates from the current offset to -transY, so the target is absolute rather than
     * cumulative. A height of 800 slides VBg up to -800 px over 200 ms, and a height of 0 brings
     * it back to 0.
     */
    private fun startAnim(transY: Float) {
        LogUtils.i("startAnim11 $transY")
        viewBinding?.VBg?.let { v ->
            LogUtils.i("startAnim" + v.translationY + " " + transY)
            val animator =
                ObjectAnimator.ofFloat(v, "translationY", v.translationY, -transY)
            animator.duration = 200
            animator.interpolator = LinearInterpolator()
            animator.start()
        }
    }

    /**
     * Cancelling alone would leave the button disabled with countdown text, so onFinish is called
     * to restore it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        KeyboardUtils.unregisterSoftInputChangedListener(window!!)
        codeCountDownTimer?.cancel()
        codeCountDownTimer?.onFinish()
    }

    private fun initData() {
        // ON_CREATE is sent before the observers below are added; LiveData delivers values only
        // once the registry reaches STARTED in onStart.
        LifecycleRegistry(this).also { mLifecycleRegistry = it }
            .handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        viewBinding?.run {
            ivClose.setOnClickListener {
                dismiss()
            }
            mInputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            KeyboardUtils.fixAndroidBug5497(window!!)
            KeyboardUtils.fixSoftInputLeaks(window!!)
            activity?.run {
                registerKeyboardListener(
                    this@PhoneLoginDialog.window,
                    this,
                    lifecycle
                ) {
                    LogUtils.i("keyBoardShow$it=======$currentHeight")
                    // The same height reported twice is ignored, so the panel does not animate
                    // again.
                    if (currentHeight == it) {
                        return@registerKeyboardListener
                    }
                    currentHeight = it
                    startAnim(this@PhoneLoginDialog.currentHeight.toFloat())
                }
            }


            tvRead.protocolBuild(true) {

            }
            // Widens the touch area of the small protocol checkbox by 20 dp.
            VProtocolLogin.expandHotRect(20f.dp2px())
            VProtocolLogin.setOnClickListener {
                // The selected state is the agreement flag that sendIdentifyCode checks.
                VProtocolLogin.isSelected = !VProtocolLogin.isSelected
            }
            atvGetCode.setSingleClickListener {
                sendIdentifyCode()
            }

            ivCleanPhone.setOnClickListener {
                etLoginPhone.setText(null)
            }
            if (!isPhoneLogin) {
                atvLoginTitle.text = "绑定手机号"
            }
            setEditTextChange()

            loginVM.loginPhoneInfo.observe(this@PhoneLoginDialog) {
                LogUtils.i("initData")
                // A result of 1 means success. A result of -1 clears the code and resets hasLogin,
                // so a newly typed 4-character code can submit again; any other value changes
                // nothing.
                when (it.data) {
                    1 -> {
                        if (isPhoneLogin) toast("登录成功") else toast("绑定成功")
                        dismiss()
                    }
                    -1 -> {
                        etLoginCode.text = null
                        hasLogin = false
                        atvGetCode.isEnabled = true
                    }
                }
            }
            loginVM.verifiedCode.observe(this@PhoneLoginDialog) {
                lamda()
                // Only 0 gives feedback; other results are not handled.
                when (it.data) {
                    0 -> toast("验证码发送成功")
                }
            }
        }
    }

    /**
     * 发送验证码
     */
    private fun sendIdentifyCode() {
        // With the box unticked, no code is requested: the protocol row shakes and the method
        // returns.
        if (viewBinding?.VProtocolLogin?.isSelected?.not() == true) {
            toast("请阅读并勾选下方用户协议")
            viewBinding?.clProtocol?.run {
                hapticAnim()
            }
            return
        }
        val phone = viewBinding!!.etLoginPhone.text.toString().trim { it <= ' ' }
        if (isMobileNO(phone)) {
            viewBinding?.ivCleanPhone?.gone()
            // The countdown starts before the request is sent, so the button is locked even if the
            // request fails.
            starTimer()
            viewBinding?.etLoginCode?.visible()
            viewBinding?.etLoginCode?.requestFocus()
            //请求验证码接口
            loginVM.sendIdentifyCode(phone)
        } else {
            toast("请输入正确手机号")
        }
    }

    private var hasLogin: Boolean = false
    private fun bindPhoneLogin() {
        // Blocks duplicate submissions, for example when the code field is edited back to 4
        // characters. The flag is cleared only by a -1 result.
        if (hasLogin) return
        if (isPhoneLogin) {
            report(
                content(
                    clickEvent(),
                    "登录页面_手机_其他手机号_登录"
                )
            )
        } else {
            report(
                content(
                    clickEvent(),
                    "登录页面_绑定_其他手机号绑定_绑定"
                )
            )
        }
        viewBinding?.run {
            val phone = etLoginPhone.text.toString().trim { it <= ' ' }
            val code = etLoginCode.text.toString().trim { it <= ' ' }
            // Set before the phone is validated, so an invalid number also blocks later
            // submissions until a -1 result arrives.
            hasLogin = true
            if (isMobileNO(phone)) {
                if (isPhoneLogin) {
                    loginVM.phoneLogin(phone, code)
                } else {
                    // In bind mode nothing is sent when wxCode is null.
                    wxCode?.let {
                        loginVM.phoneBind(phone, code, it)
                    }
                }
            } else {
                toast("请输入正确手机号")
            }
        }
    }

    /**
     * 验证手机格式
     */
    internal fun isMobileNO(mobiles: String): Boolean {
        // Matches exactly 11 digits starting with 1, so "12345678901" passes and the 10-digit
        // "1234567890" fails.
        val p = Pattern.compile("^(1[0-9])[0-9]{9}\$")
        val m = p.matcher(mobiles)
        return m.matches()
    }

    override fun dismiss() {
        mInputMethodManager?.hideSoftInputFromWindow(viewBinding?.etLoginCode?.windowToken, 0)
        // Moving to DESTROYED removes the LiveData observers registered in initData.
        mLifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // While the activity is finishing, the window is not dismissed and callBack is not run.
        if (activity != null && activity.isFinishing) {
            return
        }
        super.dismiss()
        viewBinding?.etLoginCode?.gone()
        LogUtils.i("showLoginDialog11")
        callBack()
    }


    /**
     * 初始化EditText改变监听等
     */
    private fun setEditTextChange() {
        canClickLoginBtn = true
        viewBinding?.run {
            etLoginCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s == null || s.isEmpty()) {
                        return
                    }
                    // Submission fires when the trimmed text is exactly 4 characters: typing
                    // "1234" submits, and a fifth character does not.
                    if (s.trim { it <= ' ' }.length == 4) {
                        LogUtils.i("setEditTextChange" + s.length)
                        bindPhoneLogin()
                    }
                }

            })

            etLoginPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // An empty phone disables code requests and hides the clear icon.
                    if (s.isNullOrEmpty()) {
                        atvGetCode.isEnabled = false
                        ivCleanPhone.gone()
                        return
                    }
                    ivCleanPhone.visible()
                    val phone = s.toString().trim { it <= ' ' }
                    // A newly valid number stops any running countdown and resets the button, so a
                    // code can be requested for it at once. An invalid number clears and hides the
                    // code field.
                    if (isMobileNO(phone)) {
                        codeCountDownTimer?.cancel()
                        codeCountDownTimer?.onFinish()
                        atvGetCode.isEnabled = true

                    } else {
                        etLoginCode.text = null
                        etLoginCode.gone()
                        atvGetCode.isEnabled = false
                    }
                }
            })
        }
    }

    /**
     * 开启定时器
     */
    private fun starTimer() {
        viewBinding?.run {
            atvGetCode.isEnabled = false
            codeCountDownTimer?.cancel()
            codeCountDownTimer?.onFinish()
            // Runs 60 s with 1 s ticks, and the label shows whole seconds left: 59,500 ms / 1000
            // gives "重新获取(59s)". Any earlier timer is cancelled first, so only one timer drives
            // the button.
            codeCountDownTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    atvGetCode.isEnabled = false
                    atvGetCode.text = "重新获取(" + millisUntilFinished / 1000 + "s)"
                }

                override fun onFinish() {
                    atvGetCode.isEnabled = true
                    atvGetCode.text = "获取验证码"
                }
            }.apply {
                start()
            }
        }

    }
    private fun lamda() {}

    companion object {
        /**
         * Defaults to login mode with no wxCode; bind mode callers pass isLogin = false and a
         * wxCode.
         */
        fun createPhoneDialog(
            activity: Activity?,
            isLogin: Boolean = true,
            wxCode: String? = null,
            callBack: () -> Unit
        ): PhoneLoginDialog {
            return PhoneLoginDialog(isLogin, wxCode, activity, callBack)
        }
    }

    private fun setWindow() {
        window?.run {
            this.decorView.setPadding(0, 0, 0, 0)
            // Above API 30 the window fits the system bar insets through fitInsetsTypes; on older
            // versions the legacy flags lay the content out behind the status and navigation bars.
            if (Build.VERSION.SDK_INT > 30) {
                attributes.fitInsetsTypes =
                    WindowInsets.Type.systemBars() or WindowInsets.Type.navigationBars()
            } else {
                @Suppress("DEPRECATION")
                val systemUiVisibility = this.decorView.systemUiVisibility
                @Suppress("DEPRECATION")
                this.decorView.systemUiVisibility =
                    systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            setBackgroundDrawable(activity?.let {
                ContextCompat.getDrawable(
                    it,
                    android.R.color.transparent
                )
            })

            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT

            // Full-size window with a transparent background, so the layout's own views make up
            // the whole visible dialog.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        viewBinding?.run {
            root.let {
                it.requestApplyInsets()
                // Only logs the top IME inset and returns the insets unchanged; the keyboard
                // offset itself comes from the listener in initData.
                ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                    LogUtils.i("setWindow" + insets.getInsets(WindowInsetsCompat.Type.ime()).top)
                    insets
                }
            }
        }
    }
}
