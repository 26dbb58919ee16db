/*
 * Shows the recommendation image from a MineVM shared with the parent fragment, so it reads
 * whatever the parent holds; the observer is tied to the view's lifecycle.
 */
package com.garrezo.insurance.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sina.lib.image.loadImage
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.mine.databinding.FragmentRecommendBinding
import com.garrezo.insurance.mine.vm.MineVM
import com.garrezo.lib.ext.clickSafety

/**
 * The family-policy recommendation image from the parent's MineVM; a tap opens its route.
 */
class RecommendFragment : Fragment() {
    private var _binding: FragmentRecommendBinding? = null
    private val binding get() = _binding!!
    /**
     * requireParentFragment throws unless this is nested in a fragment; lazy defers the lookup to
     * its first use in onViewCreated.
     */
    private val mineVM by lazy { ViewModelProvider(requireParentFragment()).get(MineVM::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRecommendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mineVM.recommendLv.observe(viewLifecycleOwner) { recommend ->
            recommend ?: return@observe
            binding.recommendIv.loadImage(recommend.img)
            // The listener is replaced on each emission, so a tap opens the latest route.
            binding.recommendIv.clickSafety { recommend.route.to() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
