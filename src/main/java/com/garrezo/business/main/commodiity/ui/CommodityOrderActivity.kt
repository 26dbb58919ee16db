/*
 * Shows an exchange form for a commodity passed in as a parcelable extra and submits a point order
 * through CommodityVM once the user confirms in ConfirmDialog. The form checks the recipient name,
 * phone, detailed address and region in turn. The region comes from LocationChooseFragment and is
 * kept as province, city and county fields. An observer on the order-number LiveData either stores
 * the number and reveals the success panel, or re-enables submission. Once mOrderNO is non-blank,
 * the back, confirm and order-detail actions all finish with RESULT_OK.
 */
package com.garrezo.business.main.commodiity.ui

import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.commodiity.beans.CommodityDetailBean
import com.garrezo.business.main.commodiity.vm.CommodityVM
import com.garrezo.business.main.databinding.ActivityCommodityOrderBinding
import com.garrezo.insurance.common.base.BaseBindingActivity
import com.garrezo.insurance.common.base.BaseDialogFragment
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.invisible
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.common.utils.visible
import java.util.regex.Pattern

class CommodityOrderActivity : BaseBindingActivity<ActivityCommodityOrderBinding>() {

    /**
     * Blocks duplicate submissions; the confirm callback clears it, and only the observer restores
     * it, when it receives a blank order number.
     */
    private var canClickExchange = true
    /**
     * Assigned in initData only when the extra exists; otherwise initData returns before
     * initListener, so no listener ever reads it uninitialized.
     */
    private lateinit var goodsId: String
    /**
     * Province, city and county names stay empty until the region picker returns a county; they
     * are sent with the order as they stand.
     */
    private var mProvince = ""
    private var mCity = ""
    private var mCounty = ""
    /**
     * Non-blank only after a successful order; onBackPressed and the order-detail route both rely
     * on it.
     */
    private var mOrderNO = ""

    private val commodityVM: CommodityVM by lazy {
        ViewModelProvider(this).get(CommodityVM::class.java)
    }

    override fun createViewBinding(): ActivityCommodityOrderBinding {
        return ActivityCommodityOrderBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setupToolbar("兑换详情")
        // Without the extra, the screen keeps only its toolbar, and no input or submit listeners
        // are attached.
        val commodity =
            intent.getParcelableExtra<CommodityDetailBean>("commodity_id")
                ?: return
        goodsId = commodity.goodsId
        viewBinding?.run {
            ImageLoadFactory.getImageLoader()
                .loadRoundImage(aivIcon, commodity.goodsImg, dp2px(6), 2)
            atvTitle.text = commodity.goodsName
            atvBrief.text = commodity.intro
            atvPrice.text = commodity.goodsPrice
        }
        initListener()
    }

    /**
     * Accepts exactly eleven digits with a leading 1, so a 1 followed by ten digits passes, while
     * ten digits or a leading 2 fail.
     */
    private fun isMobileNO(mobiles: String): Boolean {
        val p = Pattern.compile("^(1[0-9])[0-9]{9}$")
        val m = p.matcher(mobiles)
        return m.matches()
    }

    private fun initListener() {
        viewBinding?.run {
            // A non-blank order number means success; a null or blank one only re-enables the
            // exchange button's confirm path.
            commodityVM.getCommodityOrderNo().observe(this@CommodityOrderActivity) { orderNo: String? ->
                if (!orderNo.isNullOrBlank()) {
                    mOrderNO = orderNo
                    // 兑换成功
                    inExchangeSuccess.root.visible()
                    // Requests the point-expiry notice only after an order has succeeded.
                    commodityVM.getPointExpireNotice()
                } else {
                    canClickExchange = true
                }
            }
            // Checks run in order, and the first failure toasts and returns, so at most one
            // message shows per tap.
            atvExchange.setOnClickListener {
                val username = aetName.text.toString()
                if (username.isBlank()) {
                    toast("请输入收货人姓名")
                    return@setOnClickListener
                }
                val mobiles = aetPhone.text.toString()
                if (mobiles.isBlank() || !isMobileNO(mobiles)) {
                    toast("请输入正确手机号")
                    return@setOnClickListener
                }
                val address = aetAddress.text.toString()
                if (address.isBlank()) {
                    toast("请输入详细地址")
                    return@setOnClickListener
                }

                // This text is set only by the region picker below, so a blank value means no
                // county has been chosen yet.
                val region = atvDistrict.text.toString()
                if (region.isBlank()) {
                    toast("请选择地区")
                    return@setOnClickListener
                }
                ConfirmDialog.show(supportFragmentManager) {
                    // Set only once the user confirms; the observer resets it when the returned
                    // order number is blank. A confirm while an order is pending is ignored.
                    if (!canClickExchange) return@show
                    canClickExchange = false
                    commodityVM.postPointOrder(
                        goodsId,
                        username,
                        mobiles,
                        mProvince,
                        mCity,
                        mCounty,
                        address
                    )
                }
            }
            // 兑换成功
            inExchangeSuccess.tvConfirm.setOnClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }
            inExchangeSuccess.ivSuccessBack.setOnClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }
            inExchangeSuccess.tvGo2ExchangeList.setOnClickListener {
                // Passes the stored order number as the third RouterPath argument to the named
                // route before closing.
                Route(RouterPath(null, null, mOrderNO), "bx_goods_orders_detail").to()
                setResult(Activity.RESULT_OK)
                finish()
            }
            // Only the appended four-character part is coloured; span 0 to 4 covers exactly that
            // SpannableString, not the leading text.
            inExchangeSuccess.tvGo2ExchangeList.text = SpannableStringBuilder("查看").apply {
                append(SpannableString("订单详情").apply {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#1F80FF")),
                        0,
                        4,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
            }
            // 区域选择
            llDistrict.setOnClickListener {
                // Selections without a county are ignored, keeping the previous region; null
                // province or city names become empty, so picking A, B, C shows "ABC".
                LocationChooseFragment { province, city, county ->
                    if (county == null) return@LocationChooseFragment
                    mProvince = province?.name ?: ""
                    mCity = city?.name ?: ""
                    mCounty = county.name ?: ""
                    val address = mProvince + mCity + mCounty
                    atvDistrict.text = address
                }.show(supportFragmentManager, "location_choose")
            }

            // 详细地址获取焦点
            aetAddress.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus: Boolean ->
                    if (!hasFocus) {
                        // Losing focus hides the clear button; gaining focus shows it only when
                        // the address already has non-blank text.
                        ivRightDelete.gone()
                    } else if (aetAddress.text.toString().isNotBlank()) {
                        ivRightDelete.visible()
                    }
                }
            // 详细地址文本监听
            aetAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // Only ever shows the clear button; hiding is left to the focus listener and the
                // clear click.
                override fun afterTextChanged(s: Editable?) {
                    val content = s?.toString()
                    if (!content.isNullOrBlank()) {
                        ivRightDelete.visible()
                    }
                }
            })
            // 清空详细地址
            ivRightDelete.setOnClickListener {
                // Hiding before clearing works because the resulting afterTextChanged sees blank
                // content and does not show the button again.
                ivRightDelete.invisible()
                aetAddress.setText("")
            }
            // 汉字按两个字符计算，总长度不超过50
            aetAddress.filters = arrayOf(object : InputFilter {
                private val regEx = "[\\u4e00-\\u9fa5]"
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // Weighted length counts every character once, plus once more per CJK
                    // ideograph. Example: dest "北京市" gives 3 + 3 = 6, and source "abc" gives 3, so
                    // the total of 9 is accepted. Any insert pushing the total past 50 is dropped
                    // entirely rather than truncated.
                    val destLength =
                        dest.toString().length + getChineseCount(dest.toString())
                    val sourceLength =
                        source.toString().length + getChineseCount(source.toString())
                    if (destLength + sourceLength > 50) {
                        return ""
                    }
                    return source
                }

                // Counts the non-overlapping matches of the single-character range by looping
                // find(); the pattern is recompiled on every call.
                private fun getChineseCount(str: String): Int {
                    val p = Pattern.compile(regEx)
                    val m = p.matcher(str)
                    var count = 0
                    while (m.find()) {
                        count++
                    }
                    return count
                }
            })
        }
    }

    override fun onBackPressed() {
        // Before an order exists, back behaves normally; afterwards it returns RESULT_OK, the same
        // as the success panel's buttons.
        if (mOrderNO.isBlank()) {
            super.onBackPressed()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The confirm callback is held as a constructor property and runs only from the confirm
     * button.
     */
    class ConfirmDialog(val confirm: () -> Unit = {}) : BaseDialogFragment() {
        override fun getLayoutId(): Int {
            return R.layout.dialog_confirm
        }

        override fun initData() {
            super.initData()
            // Safe calls mean that if the view or an ID is absent, that button simply gets no
            // listener.
            view?.findViewById<AppCompatTextView>(R.id.atvCancel)?.setOnClickListener {
                dismiss()
            }
            view?.findViewById<AppCompatTextView>(R.id.atvConfirm)?.setOnClickListener {
                // The callback runs before dismissal, so it executes even though the dialog closes
                // right after.
                confirm()
                dismiss()
            }
        }

        companion object {
            fun show(fm: FragmentManager, confirm: () -> Unit) {
                // If a dialog with this tag is already registered, that instance is shown again
                // with its own stored callback, and the new lambda is not used; otherwise a fresh
                // dialog wraps the given callback.
                val cd = fm.findFragmentByTag("ConfirmDialog") as? ConfirmDialog
                (cd ?: ConfirmDialog(confirm)).show(fm, "ConfirmDialog")
            }
        }
    }
}
