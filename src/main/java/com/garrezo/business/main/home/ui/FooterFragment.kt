/*
 * Fills the footer with one full-width image for each entry in the HomeVM "bottom_banner" section,
 * and each image opens its route when tapped. It also wires the call-service text to show
 * CallServiceDialog. The image list is rebuilt from scratch on each initData call, and no images
 * are added when the section is absent.
 */
package com.garrezo.business.main.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.databinding.FragmentFooterBinding
import com.garrezo.business.main.home.vm.HomeVM
import com.garrezo.insurance.common.base.BaseBindingFragment
import com.garrezo.insurance.common.router.to

class FooterFragment : BaseBindingFragment<FragmentFooterBinding>(), SectionFragment {

    private val homeVM by lazy {
        ViewModelProvider(requireParentFragment()).get(HomeVM::class.java)
    }


    override fun initData() {


        viewBinding?.let { binding ->

            val aboutQJData = homeVM.homeSectionsMap?.get("bottom_banner")
            //一定要清空 不然会叠加
            binding.llAboutQJ.removeAllViews()
            aboutQJData?.forEach { detail ->
                val imageView = ImageView(requireContext()).apply {
                    // The width matches the container and the height follows the loaded image,
                    // with FIT_CENTER scaling the image inside those bounds.
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    ImageLoadFactory.getImageLoader().loadImage(this, detail.image)

                    // Tapping does nothing when the entry has no route.
                    setOnClickListener {
                        detail.route?.to()
                    }
                }
                binding.llAboutQJ.addView(imageView)
            }

            binding.tvCallService.setOnClickListener {
                // Uses the child fragment manager, so the dialog is tied to this fragment's
                // lifecycle.
                CallServiceDialog.show(childFragmentManager)
            }
        }


    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFooterBinding {
        return FragmentFooterBinding.inflate(inflater, container, false)
    }
}
