/*
 * Shows a screen that lists agreement documents and hides a multi-finger tap gesture on tvDebug
 * that opens the "/common/summary" route. onCreate sets the layout, checks the "summary"
 * preference, sets the toolbar, builds the document rows with updateSystemInfo, then installs the
 * touch listener. Each row opens its address through the router as a "link" route. clickCount and
 * time carry the gesture state from one touch event to the next.
 */
package com.garrezo.insurance.mine.set

import android.os.Bundle
import android.view.LayoutInflater

import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.ConfigUtil
import com.garrezo.insurance.common.utils.setSingleClickListener
import com.garrezo.insurance.mine.R
import com.garrezo.lib.utils.LogUtils
import com.garrezo.lib.utils.SPUtils
import kotlinx.android.synthetic.main.activity_user_protocol.*
import kotlinx.android.synthetic.main.layout_setting_item.view.*

class RelatedProtocolActivity : BaseActivity() {
    // Counts accepted multi-finger touches; reaching 6 opens the route and resets the count to 0.
    var clickCount = 0
    // Time in milliseconds of the last accepted touch, used to drop touches that come less than
    // 150 ms after it.
    var time = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_protocol)
        // When the "summary" preference is true, the count starts at 6 and tvDebug is fully
        // opaque, so the first accepted touch opens the route: 6 becomes 7, which passes the >= 6
        // check.
        if (SPUtils.get("summary", false)) {
            clickCount = 6
            tvDebug.alpha = 1.0f
        }
        setupToolbar("相关协议")
        updateSystemInfo()

		tvDebug.setOnTouchListener { v, event ->
			LogUtils.i("setOnTouchListener ${event.action == 5}")
			// Only events with more than one pointer are counted; single-finger events skip this
			// block but are still consumed.
			if (event.pointerCount > 1) {
				//两个手指点击
				val curTime = System.currentTimeMillis()
				// Debounce: a touch at 1100 ms after one accepted at 1000 ms is dropped, and time
				// stays at 1000.
				if (curTime - time < 150){
					return@setOnTouchListener true
				}
				time = curTime
				LogUtils.i("setOnTouchListener ${event.pointerCount}")
				clickCount++
				if (clickCount >= 6){
					// Resetting before navigating means six new accepted touches are needed to
					// open the route again.
					clickCount = 0
					go("/common/summary")
				}
			}
			// Returning true consumes every event, so tvDebug gets no other touch handling.
			true
		}
    }

    // Holds a row's label and the address the row opens.
    data class CommonTitle(val title: String, val url: String?)

    private fun updateSystemInfo() {
        /**
         * Each entry calls ConfigUtil.getQJConfig() again; if the config, its setting or the field
         * is null, the built-in address is used.
         */
        val list = listOf(
            CommonTitle(
                "个人信息保护指引",
                ConfigUtil.getQJConfig()?.setting?.privacyPolicy ?: "https://docs-viewer.example/pdf-website/index.html?file=https://files.example/bx/bx/xieyi/%E4%B8%AA%E4%BA%BA%E4%BF%A1%E6%81%AF%E4%BF%9D%E6%8A%A4%E6%8C%87%E5%BC%95--%E5%B9%BF%E5%8F%91%E4%BF%9D%E9%99%A9%E7%BB%8F%E7%BA%AAAPPV1.pdf&title=%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96&_t=1"
            ),
            CommonTitle(
                "用户协议",
                ConfigUtil.getQJConfig()?.setting?.userPro ?: "https://docs-viewer.example/pdf-website/index.html?file=https://files.example/bx/bx/xieyi/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE20211129.pdf&title=%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE"
            ),
            CommonTitle(
                "个人信息收集清单",
                ConfigUtil.getQJConfig()?.setting?.personalInfoCollection
                    ?: "https://pdf-viewer.example/pdf-website/index.html?file=https://files.example/bx/bx/xieyi/%E4%B8%AA%E4%BA%BA%E4%BF%A1%E6%81%AF%E6%94%B6%E9%9B%86%E6%B8%85%E5%8D%9520211221.pdf&title=%E4%B8%AA%E4%BA%BA%E4%BF%A1%E6%81%AF%E6%94%B6%E9%9B%86%E6%B8%85%E5%8D%95"
            ),
            CommonTitle(
                "第三方收集个人信息情况",
                ConfigUtil.getQJConfig()?.setting?.thirdCollectionInfo
                    ?: "https://docs-viewer.example/pdf-website/index.html?file=https://files.example/bx/bx/xieyi/%E5%AE%89%E5%8D%93%20%E7%AC%AC%E4%B8%89%E6%96%B9%E6%94%B6%E9%9B%86%E4%BF%A1%E6%81%AF%E6%83%85%E5%86%B5%E5%88%97%E8%A1%A8sdk.pdf&title=%E7%AC%AC%E4%B8%89%E6%96%B9%E6%94%B6%E9%9B%86%E4%B8%AA%E4%BA%BA%E4%BF%A1%E6%81%AF%E6%83%85%E5%86%B5"
            ),
        )
        /**
         * Each row is inflated with llContent as parent but not attached, so it gets llContent's
         * layout params. It is then added, followed by a divider line, so the last row also has a
         * divider under it.
         */
        list.forEachIndexed { _, commonTitle ->
            val item = LayoutInflater.from(this).inflate(
                R.layout.layout_setting_item,
                llContent,
                false
            )
            item.tvText.text = commonTitle.title
            item.setSingleClickListener {
                to(Route(RouterPath(r_id = commonTitle.url), "link"))
            }
            llContent.addView(item)
            llContent.addView(
                LayoutInflater.from(this).inflate(
                    R.layout.view_line,
                    llContent,
                    false
                )
            )
        }
    }

}
