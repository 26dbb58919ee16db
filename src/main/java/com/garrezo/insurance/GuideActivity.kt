/*
 * Shows a three-page swipeable introduction and records that it has been seen. A ViewPager with an
 * inline PagerAdapter inflates one item layout per page, picks an image by position and makes the
 * enter and skip buttons visible on the last page. Each page selection reports a visit event
 * titled by position. Both buttons store the guideShow flag in SPUtils, route to /main/home and
 * finish the activity. The protocols dialog shown at creation stores the same flag and routes home
 * from its callback. SplashActivity reads that flag to decide whether to open this guide.
 */
package com.garrezo.insurance

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.visitEvent
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.common.view.AppProtocolsDialog
import com.garrezo.lib.utils.LogUtils
import com.garrezo.lib.utils.SPUtils

class GuideActivity : BaseActivity() {

    companion object{
        /**
         * Index of the last page; the page count is PAGE_MAX + 1, so 2 gives pages 0, 1 and 2.
         */
        const val PAGE_MAX = 2
    }

    /**
     * Set when the dialog is shown and cleared to null once its callback fires.
     */
    private var mProtocolsDialog: AppProtocolsDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)

        findViewById<ViewPager>(R.id.guidePager).apply {
            // A limit of 3 keeps every one of the three pages attached, so each page is normally
            // inflated once.
            offscreenPageLimit = PAGE_MAX + 1
            // onPageSelected does not fire for the initial page, so the first-page visit is
            // reported here by hand.
            report(title(content(visitEvent(),"开屏页_开屏页载入"),"第一页开屏"))
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    LogUtils.i("onPageSelected$position")
                    // Positions 0, 1 and 2 map to the first, second and final page titles; any
                    // other position gets an empty title.
                    report(title(content(visitEvent(),"开屏页_开屏页载入"),if (position == 0) "第一页开屏" else if (position == 1) "第二页开屏" else if (position == 2 ) "终页开屏"  else "" ))
                }
            })
            adapter = object : PagerAdapter() {

                override fun isViewFromObject(view: View, ob: Any): Boolean {
                    // instantiateItem returns the inflated view itself as the page key, so an
                    // equality check is enough.
                    return view == ob
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val view = View.inflate(baseContext, R.layout.item_guide, null)

                    // Captured because inside the adapter object, this refers to the PagerAdapter
                    // rather than the activity.
                    val _this = this@GuideActivity

                    val tvEnter: TextView = view.findViewById(R.id.tvEnter)
                    val tvSkip: TextView = view.findViewById(R.id.tvSkip)
                    val ivGuide: ImageView = view.findViewById(R.id.ivGuide)

                    // The enter and skip buttons are made visible only here, on position 2.
                    if (position == PAGE_MAX) {
                        tvEnter.visible()
                        tvSkip.visible()
                    }

                    tvEnter.setOnClickListener {
                        report(content(clickEvent(),"开屏页_立即进入按钮点击"))
                        // With this flag stored, SplashActivity routes straight to home on later
                        // launches.
                        SPUtils.put("guideShow", true)
                        go("/main/home")
                        _this.finish()
                    }

                    tvSkip.setOnClickListener {
                        report(content(clickEvent(),"开屏页_跳过按钮点击"))
                        SPUtils.put("guideShow", true)
                        go("/main/home")
                        _this.finish()
                    }

                    ivGuide.setImageResource(
                        when (position) {
                            // Any position past 1 falls through to the third image.
                            0 -> R.drawable.ic_guide_1
                            1 -> R.drawable.ic_guide_2
                            else -> R.drawable.ic_guide_3
                        }
                    )

                    // The page must be added to the container before it is returned as the page
                    // key.
                    container.addView(view)
                    return view
                }

                override fun destroyItem(container: ViewGroup, position: Int, ob: Any) {
                    container.removeView(ob as View)
                }

                override fun getCount(): Int {
                    return PAGE_MAX + 1
                }
            }

        }

        val mFragmentManager = supportFragmentManager

        // The callback stores the flag and routes home for either value of isAgree without
        // finishing this activity; if newInstance returns null, nothing is shown and the field
        // stays null.
        mProtocolsDialog = AppProtocolsDialog.newInstance(mFragmentManager,  { isAgree ->
            SPUtils.put("guideShow", true)
            mProtocolsDialog = null
            go("/main/home")
        })?.apply {
            show(mFragmentManager, "AppProtocolsDialog")
        }
    }

}
