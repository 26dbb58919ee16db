/*
 * Shows the counsellor's picked products as a paged list, fed by a view model shared with the
 * parent fragment. initData first listens for a tab-refresh event that scrolls back to the top. It
 * then builds the adapter, whose load-more listener asks the view model's productLoader for the
 * next page. The page arrives through userProductsOb, which replaces the list on the first page,
 * appends otherwise, and then ends or completes load-more. Each row shows cover, name,
 * description, price with enlarged digits, a status badge and length-limited tags.
 */
package com.garrezo.business.main.consult.ui.tab

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.beans.PickedProductBean
import com.garrezo.business.main.consult.vm.MyCounsellorVM
import com.garrezo.business.main.databinding.FragmentCounsellorPickBinding
import com.garrezo.business.main.databinding.ItemInsurancePickBinding
import com.garrezo.insurance.common.base.BaseBindingFragment
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.order
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.callService
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.toFormatTime
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.getNumberFromString
import com.garrezo.insurance.common.utils.invisible
import com.garrezo.insurance.common.utils.visible
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.ext.SpecialStatus
import com.garrezo.lib.ext.sp
import com.garrezo.lib.ext.presentSpecialState
import com.garrezo.lib.utils.LogUtils

class CounsellorPickFragment : BaseBindingFragment<FragmentCounsellorPickBinding>() {

    /**
     * Scoped to the parent fragment, so this fragment reads the same MyCounsellorVM instance as
     * the parent; requireParentFragment throws if this fragment is not nested, and the lazy value
     * is first read in initData.
     */
    private val myCounsellorVM by lazy { ViewModelProvider(requireParentFragment()).get(MyCounsellorVM::class.java) }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCounsellorPickBinding.inflate(inflater, container, false)

    companion object {
        // The tab name is stored under "vipTab"; nothing in this class reads that argument back.
        fun newInstance(item: String): Fragment {
            val bundle = Bundle()
            val counsellorPickFragment = CounsellorPickFragment()
            bundle.putString("vipTab", item)
            counsellorPickFragment.arguments = bundle
            return counsellorPickFragment
        }
    }

    class ProductAdapter :
        BaseQuickAdapter<PickedProductBean, BaseViewHolder>(R.layout.item_insurance_pick),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, product: PickedProductBean) {
            val binding = ItemInsurancePickBinding.bind(holder.itemView)
            // Only the last row, and only after load-more reached End, gets the rounded-bottom
            // background and loses its divider; both branches set the state because holders are
            // recycled.
            if (loadMoreModule.loadMoreStatus == LoadMoreStatus.End && holder.absoluteAdapterPosition == data.size - 1) {
                binding.root.setBackgroundResource(R.drawable.shape_fff_r8_b)
                binding.vLine.invisible()
            } else {
                binding.root.setBackgroundColor(Color.WHITE)
                binding.vLine.visible()
            }
            ImageLoadFactory.getImageLoader()
                .loadImage(binding.image, product.coverImage)
            binding.productNameTv.text = product.productName
            if (product.description.isNullOrBlank()) {
                binding.dspTv.gone()
            } else {
                binding.dspTv.visible()
            }
            binding.dspTv.text = product.description
            // The number extracted from showPrice is located by its first occurrence in the string
            // and shown at 20sp; e.g. if showPrice is "100元起" and the number is "100", the index
            // is 0 and the span covers 0..3.
            val priceNumber = product.showPrice.getNumberFromString()
            val priceNumberIndex = product.showPrice.indexOf(priceNumber)
            val span =
                SpannableStringBuilder(product.showPrice).apply {
                    setSpan(
                        AbsoluteSizeSpan(20.sp),
                        priceNumberIndex,
                        priceNumberIndex + priceNumber.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            binding.atvPrice.text = span
            binding.companyNameTv.text = product.insurerShortName
            // Reset to GONE first so a recycled holder keeps no badge; only the two matched
            // statuses make it visible again.
            binding.preSellTv.visibility = View.GONE
            when (product.status) {
                "下架" -> {
                    binding.preSellTv.visibility = View.VISIBLE
                    binding.preSellTv.text = "停售"
                    binding.preSellTv.setBackgroundResource(R.drawable.ic_recommend_stop)
                }
                "预售" -> {
                    binding.preSellTv.visibility = View.VISIBLE
                    binding.preSellTv.text = "预售"
                    binding.preSellTv.setBackgroundResource(R.drawable.ic_recommend_pre)
                }
            }

            // Clears chips left by a previous binding of this recycled holder.
            binding.tagsGroup.removeAllViews()
            if (product.brightSpot.isNullOrEmpty()) {
                binding.tagsGroup.visibility = View.GONE
            } else {
                binding.tagsGroup.visibility = View.VISIBLE
                // Running character total across tags; once it passes 14 the current chip and
                // every later one are skipped, since the total only grows. E.g. tags of lengths 6,
                // 6, 4 give totals 6, 12, 16, so only the first two are added.
                var sumTextLength = 0
                product.brightSpot.forEach { text ->
                    val chip = LayoutInflater.from(binding.tagsGroup.context)
                        .inflate(R.layout.item_tag_chip, binding.tagsGroup, false) as TextView
                    chip.text = text
                    sumTextLength += text.length
                    // 舍弃过多的标签
                    if (sumTextLength > 14) {
                        return@forEach
                    } else {
                        binding.tagsGroup.addView(chip)
                    }
                }
            }
            binding.root.setOnClickListener {
                // An unavailable or pre-sale product opens a dialog instead of navigating; its
                // positive button starts callService and the negative one just dismisses it.
                if (product.status == "下架" || product.status == "预售") {
                    val text = if (product.status == "下架") {
                        "产品已下架"
                    } else {
                        "产品预售中"
                    }
                    AlertDialog.Builder(it.context)
                        .setTitle(text)
                        .setMessage("如有疑问,请咨询您的专属经纪人,或拨打客服400-0000-000")
                        .setPositiveButton("拨打") { _, _ ->
                            it.context?.callService()
                        }
                        .setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                } else {
                    product.route?.let { route -> to(route) }
                    // Reports the click with the product name suffixed by today's date as yyyyMMdd
                    // and a 1-based order taken from the holder's binding position.
                    clickEvent()
                        .type("4")
                        .content("推荐_产品")
                        .title(product.productName + System.currentTimeMillis().toFormatTime("yyyyMMdd"))
                        .order("${holder.bindingAdapterPosition + 1}")
                        .report()
                }
            }
        }

    }

    override fun initData() {
        viewBinding?.run {
            // Tied to the fragment lifecycle; scrolls to the top only when the event's "tab" extra
            // matches and the list is not empty.
            LocalEventBus.observe("refresh_tabs", lifecycle) {
                if (it.hasExtra("tab") && it.getStringExtra("tab") == "咨询") {
                    if (rvProducts.adapter?.itemCount != 0) {
                        rvProducts.smoothScrollToPosition(0)
                    }
                }
            }

            val pickAdapter = ProductAdapter().apply {
                // Both callbacks return false, so a diff computed with this callback treats no old
                // item as matching a new one.
                setDiffCallback(object : DiffUtil.ItemCallback<PickedProductBean>() {
                    override fun areItemsTheSame(
                        oldItem: PickedProductBean,
                        newItem: PickedProductBean
                    ): Boolean {
                        return false
                    }

                    override fun areContentsTheSame(
                        oldItem: PickedProductBean,
                        newItem: PickedProductBean,
                    ): Boolean {
                        return false
                    }
                })

                // Auto load-more calls the listener when the list end is reached, even if the
                // first page does not fill the screen; the next page comes back through
                // userProductsOb below.
                loadMoreModule.apply {
                    isAutoLoadMore = true
                    isEnableLoadMoreIfNotFullPage = true
                    setOnLoadMoreListener {
                        myCounsellorVM.productLoader.loadMore()
                    }
                }
            }

            rvProducts.layoutManager = LinearLayoutManager(context)
            rvProducts.adapter = pickAdapter

            myCounsellorVM.run {
                // NO_CONTENT shows the llNoPick view; any other state hides it and lets
                // presentSpecialState draw that state on rootView.
                productSpecialState.observe(viewLifecycleOwner) {
                    if (it == SpecialStatus.NO_CONTENT) {
                        llNoPick.visible()
                    } else {
                        llNoPick.gone()
                        rootView.presentSpecialState(it, 1, textMsg = "暂无评价")
                    }
                }

                userProductsOb.observe(viewLifecycleOwner) {
                    // The first page replaces the adapter data; later pages append whatever
                    // userProducts holds at that moment.
                    if (myCounsellorVM.productLoader.isFirstPage) {
                        pickAdapter.setList(myCounsellorVM.userProducts)
                        // Posted so the position is read after the new list has been laid out. The
                        // flag is true when the last product is not fully visible: with 10
                        // products and last fully visible position 5, 5 < 9 gives true. An empty
                        // list gives -1 < -1, which is false.
                        rvProducts.post {
                            val layoutManager = (rvProducts.layoutManager as LinearLayoutManager)
                            val lastCompletelyVisibleItemPosition =
                                layoutManager.findLastCompletelyVisibleItemPosition()
                            myCounsellorVM.canUserScroll(lastCompletelyVisibleItemPosition < myCounsellorVM.userProducts.size - 1)
                        }
                    } else {
                        pickAdapter.addData(myCounsellorVM.userProducts)
                    }
                    // loadMoreEnd sets the End status that convert uses to style the final row;
                    // loadMoreComplete lets the next scroll trigger another page.
                    if (productLoader.noMore) {
                        LogUtils.i(" loadMoreEnd1")
                        pickAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        LogUtils.i(" loadMoreEnd")
                        pickAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
    }
}
