/*
 * Shows a paged list of commodity orders from CommodityVM in a RecyclerView inside a refresh
 * layout. Pull-to-refresh clears the rows and the end-of-list state, then reloads. Load-more asks
 * for the next page. Each page the orders LiveData delivers is appended, and a short page ends
 * paging. Special-state events stop both spinners and show either an empty view or a state overlay
 * on the root view.
 */
package com.garrezo.business.main.commodiity.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.commodiity.beans.CommodityOrderBean
import com.garrezo.business.main.commodiity.vm.CommodityVM
import com.garrezo.business.main.databinding.ActivityOrderListBinding
import com.garrezo.insurance.common.base.BaseBindingActivity
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.invisible
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.common.view.DefaultNoMoreView
import com.garrezo.lib.ext.SpecialStatus
import com.garrezo.lib.ext.presentSpecialState
import com.garrezo.lib.utils.LogUtils

class OrderListActivity : BaseBindingActivity<ActivityOrderListBinding>() {

    /**
     * Lazy, so the activity-scoped ViewModel is created on first use inside initData.
     */
    private val commodityVM by lazy { ViewModelProvider(this)[CommodityVM::class.java] }

    override fun createViewBinding(): ActivityOrderListBinding {
        return ActivityOrderListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setupToolbar("订单列表")
        val adapter = OrderListAdapter()
        viewBinding?.apply {
            rvOrders.layoutManager = LinearLayoutManager(this@OrderListActivity)
            rvOrders.adapter = adapter

            commodityVM.also { vm ->
                refreshLayout.setOnRefreshListener {
                    // The orders observer only appends with addData, so without this clear a
                    // refreshed first page would stack under the old rows. Removing the footer and
                    // re-enabling load-more undoes what a short page set.
                    adapter.setList(arrayListOf())
                    adapter.removeAllFooterView()
                    refreshLayout.setEnableLoadMore(true)
                    vm.refreshOrders()
                }

                refreshLayout.setOnLoadMoreListener {
                    vm.loadMoreOrders()
                }

                // Every state event stops both indicators, because either a refresh or a load-more
                // may be running.
                vm.specialState.observe(this@OrderListActivity) {
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    if (it == SpecialStatus.NO_CONTENT) {
                        // The empty view appears only when no rows are shown. A NO_CONTENT event
                        // on a later page leaves the existing list as it is.
                        if (adapter.data.isEmpty()) {
                            inViewEmpty.root.visible()
                            inViewEmpty.tvConfirm.setOnClickListener {
                                finish()
                            }
                        }
                    } else {
                        rootView.presentSpecialState(it)
                    }
                }
                vm.refreshOrders()

                vm.getCommodityOrders().observe(this@OrderListActivity) { list ->
                    list?.let {
                        // A page under 10 items is treated as the last page. For example, 7 rows
                        // add the footer, turn load-more off, and are then appended. A page of
                        // exactly 10 keeps load-more on. A null list is ignored.
                        if (list.isEmpty() || list.size < 10) {
                            adapter.addFooterView(DefaultNoMoreView(this@OrderListActivity))
                            refreshLayout.setEnableLoadMore(false)
                        }

                        adapter.addData(it)
                    }
                }
            }
        }
    }

    /**
     * Binds one order row: text fields, a rounded image, a route on click, a status label and a
     * logistics copy button.
     */
    class OrderListAdapter : BaseQuickAdapter<CommodityOrderBean, BaseViewHolder>(R.layout.item_commodity_order) {
        override fun convert(holder: BaseViewHolder, order: CommodityOrderBean) {
            holder.setText(R.id.atvOrderTime, order.cTime)
            holder.setText(R.id.atvTitle, order.goodsName)
            holder.setText(R.id.atvBrief, order.goodsIntro)
            holder.setText(R.id.atvPrice, order.paymentPoint)
            ImageLoadFactory.getImageLoader().loadRoundImage(
                holder.getView(R.id.aivIcon),
                order.goodsImg,
                6.dp2px(),
                2
            )
            holder.itemView.setOnClickListener {
                LogUtils.i("GoodsBriefAdapter${order.goodsId}")
                // The click only navigates when the order carries a route; otherwise it just logs.
                order.route?.to()
            }
            // Codes "0" to "3" map to fixed labels. Any other value, including null, shows the
            // unknown-status label.
            holder.setText(
                R.id.atvOrderStatus,
                when (order.orderStatus) {
                    "0" -> "已取消"
                    "1" -> "待发货"
                    "2" -> "已发货"
                    "3" -> "已收货"
                    else -> "未知状态"
                }
            )

            // Hidden first because view holders are reused. A holder last bound to status "2" or
            // "3" would otherwise keep a visible button.
            holder.getView<TextView>(R.id.atvOrderEMS).invisible()

            if ("2" == order.orderStatus || "3" == order.orderStatus) {
                holder.getView<TextView>(R.id.atvOrderEMS).visible()
                holder.getView<TextView>(R.id.atvOrderEMS).setOnClickListener {
                    // Copies logisticsNumber to the system clipboard as plain text, then confirms
                    // with a toast.
                    val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("OcrText", order.logisticsNumber)
                    cmb.setPrimaryClip(clipData)
                    toast("已复制物流编号")
                }
            }
        }
    }
}
