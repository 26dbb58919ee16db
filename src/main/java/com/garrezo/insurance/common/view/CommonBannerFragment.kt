/*
 * refresh stores the models and rebuilds at once if the view binding exists; otherwise initData
 * builds from the stored list later. Each build removes the old banner and adds a new
 * SinaBannerView whose holders load each model's image and, on a tap, open its route before
 * calling the callback.
 */
package com.garrezo.insurance.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrezo.insurance.common.base.BaseBindingFragment
import com.garrezo.insurance.common.databinding.FragmentCommonBannerBinding
import com.garrezo.insurance.common.databinding.ItemCommonBannerBinding
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.view.banner.SinaBannerView
import com.garrezo.insurance.common.view.banner.SinaHolderCreator
import com.garrezo.insurance.common.view.banner.SinaViewHolder
import com.sina.lib.image.api.ImageLoadFactory

/**
 * A banner section: one image page for each model, which opens the model's route and tells the
 * callback its index. refresh may come before the view exists; the pages show once it does.
 */
class CommonBannerFragment : BaseBindingFragment<FragmentCommonBannerBinding>() {

    private var callBack: ((Int) -> Unit)? = null
    /**
     * Starts empty, so initData before any refresh shows nothing.
     */
    private var banners: List<BannerModel> = listOf()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCommonBannerBinding.inflate(inflater, container, false)

    fun setCallBack(callBack: (Int) -> Unit) {
        this.callBack = callBack
    }

    fun refresh(banners: List<BannerModel>) {
        this.banners = banners
        if (viewBinding != null) initData()
    }

    override fun initData() {
        val binding = viewBinding ?: return
        // Clearing first stops repeated refreshes from stacking banners; an empty list then leaves
        // the area blank.
        binding.mBanner.removeAllViews()
        if (banners.isEmpty()) return
        val banner = SinaBannerView<BannerModel>(requireContext())
        // Looping and dots are only for two or more pages; one model gives a still image with no
        // dots. The loop flag must be set before setPages, which reads it.
        banner.setIsCanLoop(banners.size > 1)
        banner.setIndicatorVisible(banners.size > 1)
        binding.mBanner.addView(banner)
        banner.setPages(banners, object : SinaHolderCreator<SinaViewHolder<BannerModel>>() {
            override fun createViewHolder() = object : SinaViewHolder<BannerModel> {
                // Set in createView, which SinaBannerView calls before onBind.
                private lateinit var item: ItemCommonBannerBinding

                override fun createView(context: Context): View =
                    ItemCommonBannerBinding.inflate(LayoutInflater.from(context)).also { item = it }.root

                override fun onBind(context: Context?, position: Int, data: BannerModel) {
                    ImageLoadFactory.getImageLoader().loadImage(item.bannerImage, data.image)
                    item.root.setOnClickListener {
                        data.route?.to()
                        // callBack is read at tap time, so setting it after refresh still works;
                        // the index is already reduced by realCount, so looping pages report 0 to
                        // size-1.
                        callBack?.invoke(position)
                    }
                }
            }
        })
        banner.start()
    }
}
