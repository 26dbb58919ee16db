/*
 * Shows a list of three agreement rows, each followed by a divider, and hands the tapped row's
 * document URL to the app router. The URLs are held in fields and paired with titles when the list
 * is built. That happens in onCreate after the layout is set, so the llContent container can be
 * found. Rows are built the same way as on the account screen and differ only in the click action.
 */
package com.garrezo.insurance.mine.web

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.setSingleClickListener
import com.garrezo.insurance.mine.R

class RelatedProtocolActivity : BaseActivity() {

    /**
     * Each URL points a viewer page at a PDF through its file query parameter and also carries a
     * percent-encoded title parameter.
     */
    private var privateP = "https://docs.example/pdf-website/index.html?file=https://files.example/js/privacy.pdf&title=%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96"
    private var userP = "https://docs.example/pdf-website/index.html?file=https://files.example/js/agreement.pdf&title=%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE"
    private var responsableP = "https://docs.example/pdf-website/index.html?file=https://files.example/js/disclaimer.pdf&title=%E5%85%8D%E8%B4%A3%E5%A3%B0%E6%98%8E"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_protocol)
        setupToolbar("相关协议")
        updateSystemInfo()
    }

    data class CommonTitle(val title: String, val url: String?)

    private fun updateSystemInfo() {
        val titles = arrayOf(
           CommonTitle("隐私政策", privateP),
           CommonTitle("用户协议", userP),
           CommonTitle("免责声明", responsableP)
        )
        titles.forEach { title ->
            LayoutInflater.from(this).inflate(R.layout.layout_setting_item, findViewById<LinearLayout>(R.id.llContent), false).also { view->
                view.findViewById<TextView>(R.id.tvText).apply {
                    text = title.title
                }
                // Routes with the row's url as r_id and the label "link", instead of showing a
                // dialog.
                view.setSingleClickListener {
                    to(
                        Route(
                            RouterPath(
                                r_id = title.url
                            ),
                            "link"
                        )
                    )
                }
                findViewById<LinearLayout>(R.id.llContent).addView(view)
                // A divider is appended after every row, so the last row is also followed by one.
                findViewById<LinearLayout>(R.id.llContent).addView(
                    LayoutInflater.from(this).inflate(R.layout.view_line, findViewById<LinearLayout>(R.id.llContent), false)
                )

            }
        }
    }

}
