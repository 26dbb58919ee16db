/*
 * Reads the goods id from the launching intent, shows the loaded goods (banner, name, price, intro
 * and a vertical list of detail images) and keeps them current through CommodityVM. Every fetch
 * goes through getPointGoodsInfo with the same goodsId. The first fetch comes from initData, and
 * later ones come from pull-to-refresh and from a successful exchange result. The detail LiveData
 * feeds both the views and ImagesAdapter, while specialState ends the refresh and shows loading or
 * error states over rootView. The exchange button reads the last loaded goods from that same
 * LiveData, so it does nothing until a load has succeeded.
 */
package com.garrezo.business.main.commodiity.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.commodiity.beans.CommodityDetailBean
import com.garrezo.business.main.commodiity.vm.CommodityVM
import com.garrezo.business.main.databinding.ActivityCommodityDetailBinding
import com.garrezo.business.main.databinding.ItemCommodityImagesBinding
import com.garrezo.insurance.common.base.BaseBindingActivity
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.lib.COMMODITY_ID
import com.garrezo.lib.ext.SpecialStatus
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.presentSpecialState

/**
 * 积分商品详情: the goods named by the "commodity_id" extra (a goods id), its detail images, and the
 * exchange button that opens CommodityOrderActivity with the loaded goods under the same key.
 */
class CommodityDetailActivity : BaseBindingActivity<ActivityCommodityDetailBinding>() {

    private val commodityVM by lazy { ViewModelProvider(this)[CommodityVM::class.java] }
    /**
     * Empty until initData reads the extra; every fetch after that uses it.
     */
    private var goodsId = ""

    // An exchange changes the stock, so the goods are fetched again when the order screen says OK.
    private val exchange: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, such as the user backing out, leaves the shown goods as they
            // are.
            if (Activity.RESULT_OK == it.resultCode) {
                commodityVM.getPointGoodsInfo(goodsId)
            }
        }

    override fun createViewBinding(): ActivityCommodityDetailBinding {
        return ActivityCommodityDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setupToolbar("商品详情")
        // Without the extra, initData stops here, so no list, listener, observer or request is set
        // up.
        goodsId = intent.getStringExtra(COMMODITY_ID) ?: return
        val adapter = ImagesAdapter()
        viewBinding?.apply {
            rvCommodityImage.layoutManager = LinearLayoutManager(this@CommodityDetailActivity)
            rvCommodityImage.adapter = adapter
            // The detail is a single page, so only pull-to-refresh is offered.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener {
                commodityVM.getPointGoodsInfo(goodsId)
            }
            commodityVM.getCommodityDetail().observe(this@CommodityDetailActivity) { commodity ->
                ImageLoadFactory.getImageLoader().loadImage(vpCommodityBanner, commodity.goodsImg)
                atvTitle.text = commodity.goodsName
                atvPrice.text = commodity.goodsPrice
                atvBrief.text = commodity.intro
                // The whole image list is swapped and redrawn, since every load brings the full
                // detail.
                adapter.images = commodity.imgDetail
                adapter.notifyDataSetChanged()
            }
            commodityVM.specialState.observe(this@CommodityDetailActivity) {
                // Each state update ends any pull-to-refresh that is running.
                refreshLayout.finishRefresh()
                rootView.presentSpecialState(it)
            }
            atvExchange.clickSafety {
                // Before the first successful load there are no goods to send, so taps are
                // ignored.
                val commodity = commodityVM.getCommodityDetail().value ?: return@clickSafety
                if (!UserSystem.isLogin()) {
                    // Guests are sent to login instead of the order screen, and the tap is not
                    // carried out after logging in.
                    to(Route(null, "login"))
                    return@clickSafety
                }
                exchange.launch(
                    Intent(this@CommodityDetailActivity, CommodityOrderActivity::class.java)
                        .putExtra(COMMODITY_ID, commodity)
                )
            }
        }
        // Set before the first request so the loading state shows while it runs.
        commodityVM.specialState.value = SpecialStatus.LOADING
        commodityVM.getPointGoodsInfo(goodsId)
    }

    /**
     * Lays out the detail images one per row; whoever sets images must then notify the adapter, as
     * the detail observer does.
     */
    class ImagesAdapter : RecyclerView.Adapter<ImagesAdapter.ImageVH>() {
        var images: List<String> = listOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageVH {
            return ImageVH(ItemCommodityImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ImageVH, position: Int) {
            ImageLoadFactory.getImageLoader()
                .loadImage(holder.binding.commodityImage, images[position], fitWidth = true)
        }

        override fun getItemCount(): Int = images.size

        class ImageVH(val binding: ItemCommodityImagesBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
