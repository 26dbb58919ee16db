/*
 * Renders one Detail as a vertical list of product rows with a "more" link below it. The Detail
 * arrives as JSON under the "detail" argument. newInstance writes that argument and initData reads
 * it back, so the fragment must be created through newInstance. Each row shows an image with
 * corners rounded by 4dp, a title and a time. A click on a row opens that row's own route.
 */
package com.garrezo.business.main.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.databinding.FragmentInsuranceListBinding
import com.garrezo.business.main.databinding.ItemInsureClassBinding
import com.garrezo.business.main.home.bean.Detail
import com.garrezo.insurance.common.base.BaseBindingFragment
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.gone
import com.garrezo.lib.hijack.HostHijack

class InsuranceClassListFragment : BaseBindingFragment<FragmentInsuranceListBinding>() {
    companion object {
        fun newInstance(item: Detail): Fragment {
            val fragment = InsuranceClassListFragment()
            val bundle = Bundle()
            bundle.putString("detail", Gson().toJson(item))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInsuranceListBinding {
        return FragmentInsuranceListBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // Detail is not generic, so a plain class literal is enough for Gson here, unlike the list
        // case that needs a TypeToken.
        val detail = Gson().fromJson(requireArguments().getString("detail"), Detail::class.java) as Detail
        // If the binding is null, no rows are added and no click listeners are set.
        viewBinding?.apply {
            // A null list adds no rows, but the "more" link below is still wired.
            detail.list?.forEachIndexed { index, item ->
                val inflate = ItemInsureClassBinding.inflate(LayoutInflater.from(context))
                ImageLoadFactory.getImageLoader().loadImage(
                    inflate.ivPic, item.image, ImageLoader.TransFormType(
                        ImageLoader.TransFormEnum.RadiusTrans,
                        dp2px(4)
                    )
                )
                inflate.tvNewsTitle.text = item.title
                // cTime is shown exactly as received, with no formatting.
                inflate.tvNewsTime.text = item.cTime
                // Only the last row hides its divider. With three items, only index 2 loses vLine.
                if (index == detail.list?.size!! - 1) {
                    inflate.vLine.gone()
                }
                inflate.root.setOnClickListener {
                    item.route?.to()
                }
                productContainer.addView(inflate.root)
            }
            tvMore.setOnClickListener {
                // The URL starts with the HostHijack.H_MAP entry for the current hostEnv, followed
                // by a fixed page path with activity_id=61. It is opened as a "link" route.
                Route(RouterPath(r_id = HostHijack.H_MAP[HostHijack.hostEnv] + "/#/insurancePage?activity_id=61"), "link").to()
            }
        }
    }
}
