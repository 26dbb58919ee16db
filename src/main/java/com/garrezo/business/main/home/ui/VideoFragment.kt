/*
 * Shows the "videos" section of the home screen as a paged carousel with a zoom transition. It
 * takes the shared view model from the parent fragment and gives the layout's pager a VideoAdapter
 * built on child fragments. Once the view exists, it hands the stored video list to that adapter.
 * Hidden-state changes are passed on to every child fragment.
 */
package com.garrezo.business.main.home.ui

import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrezo.business.main.R
import com.garrezo.business.main.home.vm.HomeVM
import com.garrezo.business.main.home.widget.ZoomOutPageTransformer
import com.garrezo.insuarce.ui.AutoScrollViewPager

class VideoFragment : Fragment(), SectionFragment {

    /**
     * Scoped to the parent fragment so it shares that parent's HomeVM; resolved lazily on first
     * use, after attachment.
     */
    private val homeVM by lazy {
        ViewModelProvider(requireParentFragment()).get(HomeVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frament_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AutoScrollViewPager>(R.id.vp)
            .adapter = VideoAdapter(childFragmentManager)

        requireView().findViewById<AutoScrollViewPager>(R.id.vp)
            .setPageTransformer(false, ZoomOutPageTransformer())
        requireView().findViewById<AutoScrollViewPager>(R.id.vp)
            .offscreenPageLimit = 5
        //音量键控制媒体音量
       requireActivity().volumeControlStream = AudioManager.STREAM_MUSIC

        // A null map or a missing key leaves the adapter without videos.
        val list = homeVM.homeSectionsMap?.get("videos")
        if (list!=null){
            if (list.isNotEmpty()){
                (requireView().findViewById<AutoScrollViewPager>(R.id.vp).adapter as VideoAdapter).setVideos(
                    list
                )
                // With more than one video, paging starts at the middle of the adapter's count (a
                // count of 10 gives page 5), so the user can swipe either way; a single video
                // stays on page 0.
                if (list.size > 1)
                    requireView().findViewById<AutoScrollViewPager>(R.id.vp).currentItem =
                        requireView().findViewById<AutoScrollViewPager>(R.id.vp)
                            .adapter!!.count / 2
            }

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Forwards the new state so each child fragment hears it too.
        childFragmentManager.fragments.forEach {
            it.onHiddenChanged(hidden)
        }

    }
}
