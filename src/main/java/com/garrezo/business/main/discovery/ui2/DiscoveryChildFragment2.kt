/*
 * Shows a two-column grid of content cards that arrive as JSON in the fragment arguments, followed
 * by one full-width footer row. newInstance packs the list, a tab index and a banner flag into a
 * Bundle, and onViewCreated reads them back. When the list is null or empty, onViewCreated shows
 * the state view instead of the grid; otherwise it sets up the adapter, the grid layout and the
 * spacing. On tab 0 with a floating banner, a scroll listener adds up vertical scroll and scales
 * and fades the banner in once the total passes one screen height, and out again below it. Tapping
 * a card opens a video player or the card's route.
 */
package com.garrezo.business.main.discovery.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.FragmentDiscoveryChild2Binding
import com.garrezo.business.main.databinding.ItemDiscoveryCardBinding
import com.garrezo.business.main.databinding.LayoutNoMoreBinding
import com.garrezo.business.main.discovery.beans.Content
import com.garrezo.business.main.discovery.beans.cover
import com.garrezo.business.main.discovery.beans.text
import com.garrezo.business.main.discovery.beans.isVideo
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.dp

class DiscoveryChildFragment2 : Fragment() {

    /**
     * Holds the direction of the last animation that began: true after a show starts, false after
     * a hide starts, and false before any animation. executeShowAnim uses it to ignore repeated
     * requests in the same direction.
     */
    private var animShowStart = false
    /**
     * Running sum of every dy since the listener was attached. It is never reset, and scrolling up
     * subtracts. Example: with a 2000px screen, scrolling down 2100px makes the total exceed 2000,
     * so the banner shows. Scrolling back up 200px brings it to 1900, so the banner hides.
     */
    var totalScroll = 0

    companion object {
        fun newInstance(
            contents: List<Content>? = null,
            index: Int = -1,
            hasFloatingBanner: Boolean = false
        ): Fragment =
            DiscoveryChildFragment2().apply {
                arguments = Bundle().apply {
                    // Gson writes a null list as "null", and fromJson reads that back as null, so
                    // the default arguments lead to the empty state.
                    putString("contents", Gson().toJson(contents))
                    putInt("index", index)
                    putBoolean("floatingBanner", hasFloatingBanner)
                }
            }
    }

    private var _binding: FragmentDiscoveryChild2Binding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDiscoveryChild2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment was created without a "contents" argument, so it has to be
        // built through newInstance.
        val jsonData = arguments?.getString("contents")!!
        val contents = Gson().fromJson<List<Content>>(
            jsonData, object : TypeToken<List<Content>>() {}.type
        )
        if (contents.isNullOrEmpty()) {
            binding.stateView.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
            return
        } else {
            binding.stateView.visibility = View.GONE
        }

        // These casts rely on newInstance always putting both keys.
        val index = requireArguments().get("index") as Int
        val hasFloatingBanner = requireArguments().get("floatingBanner") as Boolean

        binding.rv.visibility = View.VISIBLE
        binding.rv.adapter = DiscoveryChildAdapter(contents)
        binding.rv.layoutManager = GridLayoutManager(binding.rv.context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The trailing "no more" footer spans both columns
                override fun getSpanSize(position: Int): Int {
                    // itemCount - 1 equals items.size, the same position for which getItemViewType
                    // returns 0. Example: with 5 items, positions 0 to 4 take one column each and
                    // position 5 takes two.
                    return if (position == (binding.rv.adapter as DiscoveryChildAdapter).itemCount - 1) 2
                    else 1
                }
            }
        }
        binding.rv.addItemDecoration(
            GridItemDecoration(
                13.dp,
                20.dp,
                2
            )
        )

        // Only tab 0, and only when a banner was requested, tracks scroll.
        if (index == 0 && hasFloatingBanner) {
            binding.rv.let {
                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The threshold is the screen height in pixels, read again on every scroll
                        // event.
                        val totalHeight = it.resources.displayMetrics.heightPixels
                        totalScroll += dy
                        // This runs on every scroll event; the guards in executeShowAnim stop the
                        // animation from restarting while the direction stays the same.
                        executeShowAnim(binding.floatingBannerContainer, totalScroll > totalHeight)
                    }
                })
            }
        }
    }

    private fun executeShowAnim(view: View, isShow: Boolean = true) {
        // Because animShowStart starts out false, the first hide request returns here and only a
        // show can run first. After that, show and hide must alternate.
        if (isShow && animShowStart || !isShow && !animShowStart) {
            return
        }
        if (!isShow && view.visibility == View.GONE) {
            return
        }

        // A show made the view VISIBLE right after starting, so a second show request stops here.
        if (isShow && view.visibility == View.VISIBLE) {
            return
        }

        // Animates scaleX, scaleY and alpha together, from 0 to 1 when showing and from 1 to 0
        // when hiding.
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", if (isShow) 0f else 1f, if (isShow) 1f else 0f),
            PropertyValuesHolder.ofFloat("scaleY", if (isShow) 0f else 1f, if (isShow) 1f else 0f),
            PropertyValuesHolder.ofFloat("alpha", if (isShow) 0f else 1f, if (isShow) 1f else 0f)
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    animShowStart = isShow
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!isShow && view.visibility == View.VISIBLE) {
                        // The view becomes GONE only once the hide animation ends, so the shrink
                        // and fade can be seen first.
                        view.visibility = View.GONE
                    }
                }
            })
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
        // The view is made visible right after the animation starts, so the grow-in can be seen
        // from scale 0.
        if (isShow && view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
    }

    class DiscoveryChildAdapter(
        private val items: List<Content>,
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Only the video items, so indexOf gives an item's position among videos and not its grid
         * position. Example: for [article, videoA, videoB], tapping videoB gives 1. indexOf
         * returns the first element equal to the item.
         */
        private var videoList = items.filter { it.isVideo }
        /**
         * Serialized once and sent unchanged on every video tap. It holds the whole list,
         * non-video items included.
         */
        private val itemsStr = Gson().toJson(items)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // viewType 0 is the footer; every other position gets a card.
            return if (viewType == 0) {
                NoMoreVH(
                    LayoutNoMoreBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            } else {
                ItemVH(
                    ItemDiscoveryCardBinding.inflate(LayoutInflater.from(parent.context))
                )
            }
        }

        override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
            if (vh is ItemVH) {
                // The footer position has no item in the list, so nothing is bound there.
                vh.bind(items[position])
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == items.size) {
                0
            } else {
                1
            }
        }

        override fun getItemCount(): Int {
            // The +1 adds the footer row. The fragment never attaches this adapter to an empty
            // list, so there is always at least one card.
            return items.size + 1
        }

        inner class ItemVH(val binding: ItemDiscoveryCardBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(item: Content) {
                ImageLoadFactory.getImageLoader().loadRoundImage(
                    binding.iv,
                    item.cover,
                    6f.dp2px()
                )
                binding.title.text = item.text
                if (item.isVideo) {
                    binding.icon.visibility = View.VISIBLE
                    binding.icon.setImageResource(R.drawable.ic_video)
                } else {
                    binding.icon.visibility = View.GONE
                }

                binding.root.clickSafety {
                    if (item.isVideo) {
                        goWithParams(
                            "/video/SWIPE_VIDEO",
                            Bundle().apply {
                                putInt("swipe_video_index", videoList.indexOf(item))
                                putString("swipe_video_list", itemsStr)
                            }
                        )
                    } else {
                        // A card with a null route does nothing when tapped.
                        item.route?.let { to(it) }
                    }
                }
            }
        }

        inner class NoMoreVH(val binding: LayoutNoMoreBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
