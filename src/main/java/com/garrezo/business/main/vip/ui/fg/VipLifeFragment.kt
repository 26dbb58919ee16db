/*
 * Builds the VIP life tab from two view models. VIPVM's service map supplies the top banners,
 * while VipLifeVM pages the points goods of GOODS_TYPE and loads the points expiry notice. refresh
 * reloads all three and marks the next goods page as a replacement, while load-more clears that
 * mark so the next page is appended. Each goods result ends the refresh, replaces or appends, and
 * decides whether more pages exist by comparing its size with PAGE_SIZE. The points centre dialog
 * observes the expiry notice only while it is open.
 */
package com.garrezo.business.main.vip.ui.fg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.DialogLayoutPointCenterBinding
import com.garrezo.business.main.databinding.FragmentVipLifeBinding
import com.garrezo.business.main.databinding.ItemCommodityBriefBinding
import com.garrezo.business.main.vip.beans.GoodsBriefBean
import com.garrezo.business.main.vip.ui.BannerAdapter
import com.garrezo.business.main.vip.vm.VIPVM
import com.garrezo.business.main.vip.vm.VipLifeVM
import com.garrezo.insurance.common.base.BaseBindingFragment
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible
import com.garrezo.lib.event.LocalEventBus

/**
 * 悦·生活 tab of the VIP centre: the member banners, the points goods (paged, tap opens the goods)
 * and the points centre (the user's points and when they expire).
 */
class VipLifeFragment : BaseBindingFragment<FragmentVipLifeBinding>() {

    private val vipLifeVM by lazy { ViewModelProvider(this)[VipLifeVM::class.java] }
    private val vipVM by lazy { ViewModelProvider(this)[VIPVM::class.java] }
    private val goodsAdapter = GoodsAdapter()
    /**
     * Decides whether the next goods result replaces the list (true) or is appended to it (false);
     * refresh sets it and load-more clears it.
     */
    private var isRefresh = true

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVipLifeBinding =
        FragmentVipLifeBinding.inflate(inflater, container, false)

    override fun initData() {
        val binding = viewBinding ?: return
        binding.rvCommodityBrief.layoutManager = GridLayoutManager(context, 2)
        binding.rvCommodityBrief.adapter = goodsAdapter
        // Goods without a route ignore the tap.
        goodsAdapter.setOnItemClickListener { _, _, position ->
            goodsAdapter.getItem(position).route?.to()
        }
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            vipLifeVM.loadMorePointGoods(GOODS_TYPE)
        }
        binding.atvPointCenter.setOnClickListener {
            // The points centre needs a logged-in user; guests go to login instead.
            if (UserSystem.isLogin()) showPointCenter() else to(Route(null, "login"))
        }
        // Login and logout events fetch the expiry notice again, but only when a user is logged in
        // afterward.
        LocalEventBus.observe(listOf("qijianbao_login", "qijianbao_login_out"), viewLifecycleOwner.lifecycle) {
            if (UserSystem.isLogin()) vipLifeVM.getPointExpireNotice()
        }

        vipVM.serviceMapLv.observe(viewLifecycleOwner) { map ->
            val banners = map["top_banner"]
            // With no top_banner entry or an empty one, the whole banner frame is hidden.
            if (banners.isNullOrEmpty()) {
                binding.dflBanner.gone()
                return@observe
            }
            binding.dflBanner.visible()
            binding.indicator.setViewPager(binding.banner)
            binding.banner.adapter = BannerAdapter(banners)
            // Each service map result builds a new adapter and starts auto-scroll again.
            binding.banner.startAutoScroll()
        }
        // Any result, failed or not, first ends a pull-to-refresh.
        vipLifeVM.pointGoods.observe(viewLifecycleOwner) { goods ->
            binding.refreshLayout.finishRefresh()
            if (goods == null) {
                // The request failed: the list stays as it is.
                binding.refreshLayout.finishLoadMore(false)
                return@observe
            }
            // A refresh replaces the list, and a load-more page is appended to it.
            if (isRefresh) goodsAdapter.setList(goods) else goodsAdapter.addData(goods)
            // A short page means the end: with PAGE_SIZE 10, a page of 7 stops load-more, while a
            // page of exactly 10 allows another request even if that one comes back empty.
            if (goods.size < PAGE_SIZE) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // The empty hint looks at all loaded goods, not only this page, so an empty later page
            // keeps the earlier goods shown.
            if (goodsAdapter.data.isEmpty()) binding.atvNoData.visible() else binding.atvNoData.gone()
        }
        refresh()
    }

    private fun refresh() {
        isRefresh = true
        // Clears the no-more-data state left by an earlier short page, so load-more works again
        // after a refresh.
        viewBinding?.refreshLayout?.resetNoMoreData()
        vipVM.fetchServicePage()
        vipLifeVM.refreshPointGoods(GOODS_TYPE)
        if (UserSystem.isLogin()) vipLifeVM.getPointExpireNotice()
    }

    private fun showPointCenter() {
        val dialogBinding = DialogLayoutPointCenterBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        // Observed with the fragment as owner and removed on dismiss, so the dialog gets values
        // only while it is open; removeObservers drops every observer this fragment holds on
        // pointExpire.
        vipLifeVM.pointExpire.observe(this) { point ->
            dialogBinding.atvPoint.text = point.point.ifBlank { "0" }
            // Only status "1" shows the expiring points and their date; any other status hides
            // that line.
            if (point.pointStatus == "1") {
                dialogBinding.atvPointExpire.text =
                    getString(R.string.vip_point_expire, point.willExpirePoint, point.expireDate)
                dialogBinding.atvPointExpire.visible()
            } else {
                dialogBinding.atvPointExpire.gone()
            }
        }
        dialog.setOnDismissListener { vipLifeVM.pointExpire.removeObservers(this) }
        dialog.show()
    }

    /**
     * Each convert binds the item view again with ItemCommodityBriefBinding to reach its views.
     */
    private class GoodsAdapter : BaseQuickAdapter<GoodsBriefBean, BaseViewHolder>(R.layout.item_commodity_brief) {
        override fun convert(holder: BaseViewHolder, item: GoodsBriefBean) {
            val binding = ItemCommodityBriefBinding.bind(holder.itemView)
            ImageLoadFactory.imageLoader.loadImage(binding.aivCommodityIcon, item.goodsImg)
            binding.atvTitle.text = item.goodsName
            binding.atvPrice.text = item.goodsPrice
        }
    }

    companion object {
        /** Points goods of this kind (the API's default kind). */
        private const val GOODS_TYPE = 2
        /**
         * The size a page must reach for load-more to stay on.
         */
        private const val PAGE_SIZE = 10

        fun newInstance(tab: String): Fragment {
            val args = Bundle()
            val fragment = VipLifeFragment()
            args.putString("vipTab", tab)
            fragment.arguments = args
            return fragment
        }
    }
}
