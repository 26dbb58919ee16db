/*
 * Builds a discovery screen with shortcut entries, an auto-scrolling banner, up to three featured
 * headlines, a hot-topic list and a two-column class grid, all fed by one view model.
 * onViewCreated wires the click routes, requests the data once and observes one LiveData per
 * section. Each observer hides its section when the data is null or empty and otherwise shows it
 * and hands the details to that section's adapter. The specialState observer ends the
 * pull-to-refresh and shows the loading or error state on the root view. Each row click opens a
 * route and reports a click event tagged with the section name and item id.
 */
package com.garrezo.business.main.discovery.ui3

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.loadImage
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.FragmentDiscovery3Binding
import com.garrezo.business.main.databinding.ItemDiscoveryInsureClassBinding
import com.garrezo.business.main.databinding.ItemHotTopicNewBinding
import com.garrezo.business.main.discovery.beans.TopTopicDetail
import com.garrezo.business.main.discovery.beans.Content
import com.garrezo.business.main.discovery.beans.FindBannerDetail
import com.garrezo.business.main.discovery.beans.cover
import com.garrezo.business.main.discovery.beans.isVideo
import com.garrezo.business.main.discovery.beans.text
import com.garrezo.business.main.discovery.ui2.GridItemDecoration
import com.garrezo.business.main.discovery.vm.DiscoveryVM2
import com.garrezo.insuarce.ui.AutoScrollPagerAdapter
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.id
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.dp
import com.garrezo.lib.ext.presentSpecialState

class DiscoveryFragment3 : Fragment() {
    /**
     * Created on first use and scoped to this fragment, so one view model instance serves every
     * observer and the refresh listener.
     */
    private val discoveryVM by lazy { ViewModelProvider(this).get(DiscoveryVM2::class.java) }

    private var _binding: FragmentDiscovery3Binding? = null
    /**
     * Throws if read while _binding is null, so it is only read from onCreateView onward.
     */
    private val binding: FragmentDiscovery3Binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDiscovery3Binding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.liveLL.clickSafety {
            go("/main/live_square")
            report(clickEvent() content "发现_直播")
        }
        binding.classLL.clickSafety {
            go("/main/insure_class")
            report(clickEvent() content "发现_保险课堂")
        }
        binding.topicLL.clickSafety {
            go("/main/topic_square2")
            report(clickEvent() content "发现_超话广场")
        }
        // A pull-to-refresh runs the same fetch as the first load. The spinner is stopped only by
        // the specialState observer, not by the section observers.
        binding.refreshLayout.setOnRefreshListener {
            discoveryVM.fetchDiscoveryData()
        }
        // The first fetch is requested on every view creation. The observers below only take
        // effect once the view lifecycle is started.
        discoveryVM.fetchDiscoveryData()
        discoveryVM.specialState.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            val rootView: ViewGroup = binding.rootView
            rootView.presentSpecialState(it)
        }
        discoveryVM.findBannerLv.observe(viewLifecycleOwner) {
            // Covers a null banner object and an empty or null details list alike, so the whole
            // banner section disappears in both cases.
            if (it?.details.isNullOrEmpty()) {
                binding.bannerSection.visibility = View.GONE
            } else {
                binding.bannerSection.visibility = View.VISIBLE
                binding.liveIndicator.setViewPager(binding.bannerVp)
                // A new adapter is built for every emission. With the default loop argument, one
                // banner gives loop false and three banners give loop true.
                binding.bannerVp.adapter = BannerAdapter(it!!.details)
                binding.bannerVp.startAutoScroll()
            }
        }
        binding.topicMoreTv.clickSafety {
            go("/main/topic_square2")
        }
        binding.topicRv.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = HotTopicAdapter()
        }
        discoveryVM.hotTopicLv.observe(viewLifecycleOwner) {
            if (it?.details.isNullOrEmpty()) {
                binding.hotTopicSection.visibility = View.GONE
            } else {
                binding.hotTopicSection.visibility = View.VISIBLE
                (binding.topicRv.adapter as HotTopicAdapter).submitList(it!!.details)
            }
        }
        discoveryVM.insureClassLv.observe(viewLifecycleOwner) {
            if (it?.details.isNullOrEmpty()) {
                binding.insureClassSection.visibility = View.GONE
            } else {
                binding.insureClassSection.visibility = View.VISIBLE
                (binding.insureClassRv.adapter as InsureClassAdapter).submitList(it!!.details)
            }
        }
        binding.insureClassRv.run {
            adapter = InsureClassAdapter()
            val decoration = GridItemDecoration(13.dp, 20.dp, 2)
            addItemDecoration(decoration)

            // Two columns. Every position returns span size 1, so each class card fills exactly
            // one column and rows hold two cards.
            val gridLayoutManager = GridLayoutManager(this.context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 1
                    }
                }
            }
            layoutManager = gridLayoutManager
        }
        binding.insureClassMore.clickSafety {
            go("/main/insure_class")
        }
        // All three headline rows are hidden before the loop. A list shorter than the last one
        // then leaves no stale rows visible. For example, two details show top1 and top2 and keep
        // top3 gone, and a null list hides all three.
        discoveryVM.bestSectionLv.observe(viewLifecycleOwner) {
            binding.top1.visibility = View.GONE
            binding.top2.visibility = View.GONE
            binding.top3.visibility = View.GONE
            // Only indices 0 to 2 are matched, so any details beyond the third are ignored.
            it?.details?.forEachIndexed { i, detail ->
                when (i) {
                    0 -> {
                        binding.top1.visibility = View.VISIBLE
                        binding.top1Tv.text = detail.title
                        binding.top1Tv.clickSafety {
                            detail.route?.to()
                            report(id(clickEvent() content "发现_今日精选", detail.id))
                        }
                    }

                    1 -> {
                        binding.top2.visibility = View.VISIBLE
                        binding.top2Tv.text = detail.title
                        binding.top2Tv.clickSafety {
                            detail.route?.to()
                            report(id(clickEvent() content "发现_今日精选", detail.id))
                        }
                    }

                    2 -> {
                        binding.top3.visibility = View.VISIBLE
                        binding.top3Tv.text = detail.title
                        binding.top3Tv.clickSafety {
                            detail.route?.to()
                            report(id(clickEvent() content "发现_今日精选", detail.id))
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows hot topics vertically. The shared diff callback makes every submitted list rebind all
     * rows.
     */
    class HotTopicAdapter :
        ListAdapter<TopTopicDetail, HotTopicAdapter.HotTopicItemVH>(SimpleDiffCallback<TopTopicDetail>()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotTopicItemVH {
            val inflater = LayoutInflater.from(parent.context)
            val v = ItemHotTopicNewBinding.inflate(inflater, parent, false)
            return HotTopicItemVH(v)
        }

        override fun onBindViewHolder(holder: HotTopicItemVH, position: Int) {
            val item = getItem(position)
            holder.bind(item)
        }


        inner class HotTopicItemVH(private val binding: ItemHotTopicNewBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: TopTopicDetail) = with(binding) {
                iv.loadImage(item.image)
                // Two leading spaces are prepended. The span below replaces the first space with
                // the hot icon, and the second space keeps the icon apart from the title.
                titleTv.text = SpannableStringBuilder("  ${item.title}").apply {
                    val drawable =
                        binding.root.resources.getDrawable(R.drawable.hot, null)
                    // An ImageSpan draws its drawable within the drawable's bounds, so the bounds
                    // are set to the intrinsic size. Without them the icon would take no size.
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )

                    val span = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
                    // The span covers only index 0, the first added space. Because it is inclusive
                    // at the start, text inserted at position 0 would also fall under the icon.
                    setSpan(
                        span,
                        0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // The listener is replaced on every bind, so a recycled holder always routes to
                // the item it currently shows.
                root.clickSafety {
                    item.route?.to()
                    report(id(clickEvent() content "发现_热门话题", item.id))
                }
            }
        }

    }

    class InsureClassAdapter :
        ListAdapter<Content, InsureClassAdapter.InsureClassItemVH>(SimpleDiffCallback<Content>()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsureClassItemVH {
            val inflater = LayoutInflater.from(parent.context)
            val v = ItemDiscoveryInsureClassBinding.inflate(inflater, parent, false)
            return InsureClassItemVH(v)
        }

        override fun onBindViewHolder(holder: InsureClassItemVH, position: Int) {
            val item = getItem(position)
            holder.bind(item)
        }


        inner class InsureClassItemVH(private val binding: ItemDiscoveryInsureClassBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Content) = with(binding) {
                // The cover is loaded with its corners rounded to a 6 dp radius, converted to
                // pixels.
                ImageLoadFactory.imageLoader.loadRoundImage(iv, item.cover, 6f.dp2px())
                title.text = item.text

                // Both branches set the icon's visibility. A recycled holder that last showed a
                // video would otherwise keep its video icon on a non-video item.
                if (item.isVideo) {
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.ic_video)
                } else {
                    icon.visibility = View.GONE
                }
                root.clickSafety {
                    // The report carries the item type as well as the id, and it is sent before
                    // navigation for both videos and other content.
                    report(type(id(clickEvent() content "发现_涨姿势", item.id), item.type))
                    if (item.isVideo) {
                        // A video opens the swipe player with a one-item list serialized by Gson
                        // and a start index of 0, so the player begins on this video. Other
                        // content follows its route, and nothing happens if the route is null.
                        goWithParams("/video/SWIPE_VIDEO", Bundle().apply {
                            putInt("swipe_video_index", 0)
                            putString("swipe_video_list", Gson().toJson(listOf(item)))
                        })
                    } else {
                        item.route?.to()
                    }

                }
            }
        }

    }

    class BannerAdapter(
        images: List<FindBannerDetail>?, loop: Boolean = (images?.size ?: 0) > 1
    ) : AutoScrollPagerAdapter<FindBannerDetail>(images, loop) {
        /**
         * Inflates one banner page, loads its image and adds the page to the parent before
         * returning it as the page object.
         */
        override fun instantiateItem(parent: ViewGroup, position: Int): Any {
            val item = getItem(position)

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_discovery_bannaer, parent, false)
            val bannerImage = view.findViewById<ImageView>(R.id.bannerImage)
            // The item is asserted non-null here, so getItem returning null for a position would
            // throw.
            ImageLoadFactory.imageLoader.loadImage(bannerImage, item!!.image)
            parent.addView(view)

            bannerImage.clickSafety {
                item.route?.to()
                report(id(clickEvent() content "发现_banner位点击", item.id))
            }
            return view
        }
    }

    // Always reports items as changed, so every submitted list rebinds all rows.
    class SimpleDiffCallback<T> : DiffUtil.ItemCallback<T>() {
        /**
         * Returning false here makes DiffUtil treat each old row as removed and each new row as
         * inserted, rather than as a moved or updated row.
         */
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return false
        }
    }

    /**
     * The light status-bar mode is reapplied on every resume, so it is restored whenever the user
     * returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtil.setLightMode(activity)
    }
}
