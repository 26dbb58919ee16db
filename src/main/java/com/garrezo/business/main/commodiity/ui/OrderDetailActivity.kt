/*
 * Shows the detail screen for one order. initData reads an order id from the launching intent,
 * asks OrderInfoVM to load it, and renders each emitted order into the bound views. Each order's
 * status code decides which labels, tips, icon and copy controls are visible, after a fixed set of
 * defaults is applied. A second observed stream passes special states to the root view, and the
 * help button calls callService on the context.
 */
package com.garrezo.business.main.commodiity.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.commodiity.beans.city2
import com.garrezo.business.main.commodiity.vm.OrderInfoVM
import com.garrezo.business.main.databinding.ActivityOrderDetailBinding
import com.garrezo.insurance.common.base.BaseBindingActivity
import com.garrezo.insurance.common.router.callService
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.toast
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.presentSpecialState

class OrderDetailActivity : BaseBindingActivity<ActivityOrderDetailBinding>() {
    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the same
     * instance is returned across configuration changes.
     */
    private val orderInfoVM: OrderInfoVM by lazy {
        ViewModelProvider(this).get(OrderInfoVM::class.java)
    }
    override fun createViewBinding(): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setupToolbar("订单详情")
        // Without an order id the method returns at once, so nothing is fetched, neither observer
        // is registered and the help button gets no listener.
        val orderId = intent.getStringExtra("order_id") ?: return
        orderInfoVM.fetchOrderInfo(orderId)
        orderInfoVM.getOrderInfoLv().observe(this) { orderInfo ->
            orderInfo?.apply {
                viewBinding?.atvTitle?.text = goodsName
                viewBinding?.companyTv?.text = logisticsCompany
                viewBinding?.atvBrief?.text = intro
                viewBinding?.logisticsNumberTv?.text = logisticsNumber
                viewBinding?.cityTv?.text =  this.city2
                // 商品图片
                ImageLoadFactory.getImageLoader().loadRoundImage(
                    viewBinding?.aivIcon,
                    goodsImg,
                    dp2px(6.0f), 2
                )
                viewBinding?.addresseeTv?.text = receiveName
                viewBinding?.phoneTv?.text = receivePhone
                viewBinding?.locationTv?.text = "${county}${address}"
                viewBinding?.orderNumber?.text = orderNo
                viewBinding?.atvBrief?.text = intro
                viewBinding?.atvPrice?.text = paymentPoint
                viewBinding?.takeOverTimeTv?.text = receivedTime
                viewBinding?.exchangeTimeTv?.text = c_time
                // These four visibility defaults are applied again on every emission before the
                // status branch. This stops a later order with another status from keeping views
                // shown by an earlier one. An unknown status ends with only these defaults.
                viewBinding?.takeOverTimeLl?.visibility = View.GONE
                viewBinding?.companyLl?.visibility = View.VISIBLE
                viewBinding?.copyBtn?.visibility = View.GONE
                viewBinding?.tip2Tv?.visibility = View.GONE
                // The listener copies whatever the logistics number view shows at click time. The
                // button is visible only for status "2" and "3", so the placeholder set for status
                // "1" is never offered for copying.
                viewBinding?.copyBtn?.clickSafety {
                    val clipboardManager: ClipboardManager =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText(
                        "OcrText",
                        viewBinding?.logisticsNumberTv?.text.toString()
                    )
                    clipboardManager.setPrimaryClip(clipData)
                    "已复制".toast()
                }
                /**
                 * 0.已取消，1.待发货，2.已发货，3.已收货
                 */
                when (status) {
                    "0" -> {
                        viewBinding?.tvEMSStatus?.text = "已取消"
                    }
                    "1" -> {
                        viewBinding?.tvEMSStatus?.text = "待发货"
                        viewBinding?.tipsTv?.text =  "预计将在3个工作日内完成发货\n" +
                                "届时您可以通过物流编号来查询您的快递信息"
                        // Replaces the logistics number written above with a placeholder while the
                        // order waits to ship, and the company row is hidden with it.
                        viewBinding?.logisticsNumberTv?.text = "待发货后提供"
                        viewBinding?.companyLl?.visibility = View.GONE
                        viewBinding?.statusIv?.setImageResource(R.drawable.ic_pending)
                    }
                    "2" -> {
                        viewBinding?.tvEMSStatus?.text = "已发货"
                        viewBinding?.tipsTv?.text = "您的快递正向您飞奔而来\n" +
                                "可复制下方物流编号查询快递信息"
                        // For status "2" both the copy button and the second tip become visible,
                        // while the company row keeps its default visibility.
                        viewBinding?.copyBtn?.visibility = View.VISIBLE
                        viewBinding?.statusIv?.setImageResource(R.drawable.ic_dispatched)
                        viewBinding?.tip2Tv?.visibility = View.VISIBLE
                    }
                    "3" -> {
                        viewBinding?.tvEMSStatus?.text = "已收货"
                        // Status "3" reveals the received-time row, while tip2Tv stays hidden from
                        // the defaults.
                        viewBinding?.takeOverTimeLl?.visibility = View.VISIBLE
                        viewBinding?.tipsTv?.text = "您已确认收货，感谢您选择示例公司"
                        viewBinding?.copyBtn?.visibility = View.VISIBLE
                        viewBinding?.statusIv?.setImageResource(R.drawable.ic_received)
                    }
                    else -> {}
                }
            }
        }
        // Special states from the view model are handed to presentSpecialState on the root view.
        orderInfoVM.getSpecialState().observe(this) {
            viewBinding?.rootView?.presentSpecialState(it)
        }
        viewBinding?.atvCallHelp?.clickSafety {
            context?.callService()
        }
    }
}
