/*
 * Shows a two-column grid of Content cards, or an empty-state view when there are none, from a
 * list passed in through fragment arguments. newInstance stores that list as Gson JSON, together
 * with a tab index and a floating-banner flag. onViewCreated parses the list back, lays the cards
 * out row by row and binds each one through bindView. A card's click opens a swipe-video screen
 * for videos and follows the item's route otherwise, while the other lifecycle overrides wrap
 * framework calls with NBS tracing and Sensors Data tracking.
 */
package com.garrezo.business.main.discovery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.discovery.beans.Content
import com.garrezo.business.main.discovery.beans.cover
import com.garrezo.business.main.discovery.beans.text
import com.garrezo.business.main.discovery.beans.isVideo
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.getDp

class DiscoveryChildFragment : Fragment() {
    companion object {
        /**
         * A null contents list is written as the JSON text null, which parses back to null and
         * shows the empty state; index defaults to -1, so the floating-banner margin only applies
         * when 0 is passed explicitly.
         */
        fun newInstance(
            contents: List<Content>? = null,
            index: Int = -1,
            hasFloatingBanner:Boolean =false,
        ): Fragment {
            return DiscoveryChildFragment().apply {
                arguments = Bundle().apply {
                    putString("contents", Gson().toJson(contents))
                    putInt("index", index)
                    putBoolean("floatingBanner",hasFloatingBanner)
                }
            }
        }
    }

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * The tracing start and create-end calls bracket super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name, javaClass.name, container)
        val view = inflater.inflate(R.layout.fragment_service_child, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, javaClass.name)
        return view
    }

    /**
     * Video-only subset of the parsed list, filled in onViewCreated before any card is bound;
     * click handlers use it to find a video's position.
     */
    private var videoList: List<Content>? = null

    private fun bindView(child:View,item: Content) {
        val cover = child.findViewById<ImageView>(R.id.iv)
        val title = child.findViewById<TextView>(R.id.title)
        val icon = child.findViewById<ImageView>(R.id.icon)
        // Corner radius is 6 dp converted to pixels.
        ImageLoadFactory.imageLoader.loadRoundImage(cover, item.cover, dp2px(6f))
        title.setText( item.text)
        icon.setImageResource(if (item.isVideo()) R.drawable.ic_video else R.drawable.ic_article)

        child.clickSafety {
            if (item.isVideo()) {

                // This is the position among videos only, found by equals on Content: 0 if
                // videoList was never set and -1 if the item is absent.
                val index = videoList?.indexOf(item) ?: 0
                val args = Bundle().apply {
                    putInt("swipe_video_index", index)
                    // The list is passed on as the same JSON string that newInstance stored.
                    putString("swipe_video_list", arguments?.getString("contents"))
                }
                goWithParams("/video/SWIPE_VIDEO", args)
            } else {
                item.route?.to()
            }
        }
    }
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val grid= view.findViewById<LinearLayout>(R.id.grid)
        // 从 arguments 拿数据
        val json = arguments?.getString("contents")
        // json!! throws if the fragment was built without a contents argument; Gson can return
        // null here, and the next check handles that case.
        val list = Gson().fromJson<List<Content>>(json!!, object : TypeToken<List<Content>>() {}.type)

        if (list.isNullOrEmpty()) {
            view!!.findViewById<LinearLayout>(R.id.stateView).visibility= View.VISIBLE
            grid.visibility= View.GONE
        } else {

            view!!.findViewById<LinearLayout>(R.id.stateView).visibility= View.GONE
            grid.visibility= View.VISIBLE

            // Both values were stored by newInstance; the casts throw if those arguments are
            // missing.
            val index = requireArguments().get("index") as Int
            val floatingBanner =  requireArguments().get("floatingBanner") as Boolean
            videoList = list.filter { it.isVideo() }
            // Only the first tab (index 0) with a floating banner gets a 90 dp bottom margin on
            // the grid.
            if ( index==0 && floatingBanner) (grid.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = getDp(90)
            // Two items per row; f is the index of the last item already placed
            var i = 0
            var f=-1
            // Trace for three items: j=0 exceeds f=-1, so a row takes items 0 and 1 and f becomes
            // 1; j=1 is skipped; j=2 exceeds 1 and gets a row with only its left column bound, and
            // f becomes 2.
            list.forEach {
                val j = i++
                if (j>f) {
                    val row = LayoutInflater.from(view.context).inflate( R.layout.item_service_card_mini_row,grid,false)
                    grid.addView(row)
                    val leftColumn: View? = row?.findViewById(R.id.column1)
                    val rightColumn: View?=  row?.findViewById(R.id.column2)
                    leftColumn?.visibility=View.VISIBLE
                    bindView(leftColumn!!, it)
                    // When no item follows, the right column keeps the visibility set in the row
                    // layout.
                    if (j+1 <= list.size - 1) {
                        f= j+1
                        rightColumn?.visibility=View.VISIBLE
                        bindView(rightColumn!!, list[j + 1])
                    } else {
                        f = j
                    }
                }
            }
            // The end-of-list footer comes after the last row and is added only when the list is
            // non-empty.
            LayoutInflater.from(view.context).inflate(R.layout.layout_no_more, grid,false).let {
                grid.addView(it)
            }
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }





    /**
     * NBS is told before super and Sensors Data after it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, javaClass.name)
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, javaClass.name)
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    /**
     * Pause is reported with the current isVisible state before super.onPause.
     */
    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible)
        super.onPause()

    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name, javaClass.name)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name, javaClass.name)
    }
}
