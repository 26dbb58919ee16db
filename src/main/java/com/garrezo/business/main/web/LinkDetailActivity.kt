/*
 * Shows the URL passed in the router's r_id parameter inside an InsWebView that is driven through
 * SylWebViewHandle. A ".pdf" address is handed to an external viewer at start-up, and the activity
 * closes. While the page runs, the listener sends weixin, alipay, tel and pdf links to other apps
 * and receives share data that turns on the toolbar share button. A weixin or alipay jump sets
 * hasJump, which onResume uses to step back through the web history. Login and logout events
 * reload the page with fresh cookie info, and an optional logout button appears when the router
 * asks for it.
 */
package com.garrezo.business.main.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.JsPromptResult
import android.webkit.URLUtil
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar

import com.jaeger.library.StatusBarUtil
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.share.EnumShareDialogType
import com.sina.lib.share.ShareProxyAPIFactory
import com.garrezo.business.main.R
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.LogUtils
import com.garrezo.lib_webview.InsWebView
import com.garrezo.lib_webview.protocol.ShareContent
import com.garrezo.lib_webview.protocol.SylWebViewHandle

class LinkDetailActivity : BaseActivity() {

    /**
     * Built when the activity is constructed; setupWithWebView in onCreate must run before
     * loadUrl, reLoad or canGoBack are used.
     */
    private val webHandler = SylWebViewHandle(this@LinkDetailActivity)
    // 判断是否是网页调起其他app 然后是否需要回退页面
    var hasJump: Boolean = false
    /**
     * Stays null until the page calls onReceiveShareContent; until then a click on the share
     * button does nothing.
     */
    private var shareContent: ShareContent? = null
    /**
     * If there is no router, url stays null and onCreate returns before any page is loaded.
     */
    var url : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_detail)

        //显示ActionBar的返回按钮
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        StatusBarUtil.setLightMode(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.inflateMenu(R.menu.webview_menu)

        // The share dialog opens only in the image download callback, so it waits until the bitmap
        // for imgUrl has arrived.
        findViewById<AppCompatImageView>(R.id.tvToolbarRightShare).setOnClickListener {
            if (shareContent != null) {
                ImageLoadFactory.getImageLoader().downloadImage(this@LinkDetailActivity, shareContent!!.imgUrl) { bitmap ->
                    ShareProxyAPIFactory.createLinkShare(shareContent!!.title, shareContent!!.desc, shareContent!!.link, bitmap, EnumShareDialogType.ALL).showDialog(supportFragmentManager)
                }
            }
        }

        if (mRouter != null) {
            url = mRouter?.params?.r_id
        }

        // 判断文件类型
        if( null != url && url!!.isNotEmpty() ) {
            val path = Uri.parse(url).path
            if (path != null && path.endsWith(".pdf") && !url!!.contains("docs.example/pdf-website")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Returning here skips the web view setup and the event observers; finish() closes
                // this screen once the viewer is launched.
                startActivity(intent)
                finish()
                return
            }
        }

        val mInsWebView = findViewById<InsWebView>(R.id.mInsWebView)
        webHandler.setupWithWebView(this@LinkDetailActivity, mInsWebView, object : WebViewHandleListenerImpl {
            private var mWXH5PayHandler: WXH5PayHandler? = null

            override fun onPageStart() {
                super.onPageStart()
            }

            override fun onPageFinish() {
                super.onPageFinish()
            }

            override fun onReceivedTitle(title: String?) {
                findViewById<TextView>(R.id.tvToolbarTitle).text = title
            }

            override fun onProgressChanged(newProgress: Int) {
                super.onProgressChanged(newProgress)
            }

            override fun showEmptyLayout(text: String?) {
                super.showEmptyLayout(text)
            }

            /**
             * 拦截微信、支付宝、电话及外部pdf链接，交给其他app处理
             */
            override fun hijackShouldOverrideUrlLoading(webView: InsWebView?, req: Uri?, url: String?): Boolean {
                when {
                    // Any exception from startActivity, such as when no app handles the scheme, is
                    // caught and printed; the URL still counts as handled and hasJump is still
                    // set.
                    url?.startsWith("weixin://") == true || url?.startsWith("alipays:") == true || url?.startsWith("alipay") == true -> {
                        //自定义处理逻辑，比如处理某些DeepLink
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(url)
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            webView?.context?.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        //拦截，自己处理
                        hasJump = true
                        return true
                    }
                    // Dialer links go through the activity's own startActivity without the extra
                    // flags used above.
                    url != null && url.startsWith("tel:") -> {
                        //自定义处理逻辑，比如处理某些DeepLink
                        LogUtils.i("hijackShouldOverrideUrlLoading$url")
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        //拦截，自己处理
                        return true
                    }
                    url != null && url.endsWith(".pdf") && !url.contains("docs.example/pdf-website") -> {
                        // The Intent takes req rather than the url string that was checked.
                        startActivity(Intent(Intent.ACTION_VIEW, req))
                        //拦截，自己处理
                        return true
                    }
                    else -> return super.hijackShouldOverrideUrlLoading(webView, req, url)
                }
            }

            /**
             * @param callBackName 回调Js函数
             */
            override fun onReceiveShakeAction(callBackName: String) {

            }

            /**
             * swipBack by js
             */
            override fun goBack() {
                // Closes the whole activity instead of stepping back through the web history.
                finish()
            }

            // Only stores the content and shows the button; the share dialog opens on a later
            // click, unlike onReceiveShareAction, which shares at once.
            override fun onReceiveShareContent(shareContent: ShareContent) {
                val toolbarRightShareView = findViewById<AppCompatImageView>(R.id.tvToolbarRightShare)
                toolbarRightShareView.visible()
                this@LinkDetailActivity.shareContent = shareContent
            }

            override fun onReceiveShareAction(shareContent: ShareContent) {
                ImageLoadFactory.getImageLoader().downloadImage(this@LinkDetailActivity, shareContent.imgUrl) { bitmap ->
                    ShareProxyAPIFactory.createLinkShare(shareContent.title, shareContent.desc, shareContent.link, bitmap, EnumShareDialogType.ALL).showDialog(supportFragmentManager)
                }

            }

            override fun hijackJsPrompt(webView: InsWebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?) {
                super.hijackJsPrompt(webView, url, message, defaultValue, result)
            }
        })
        // Both event names lead to the same reload, so the page gets the current cookie info after
        // login or logout.
        val list = listOf("qijianbao_login_out", "qijianbao_login")
        LocalEventBus.observe(list, lifecycle) {
            reLoad()
        }
        /**
         * 带上登录的cookie加载url
         */
        val loadUrl = url ?: return
        webHandler.loadUrl(loadUrl, UserSystem.getCookieInfo())
        initWebLoginOut()
        // The click closes the screen only when the web view has no back history; otherwise this
        // listener does nothing.
        findViewById<AppCompatImageView>(R.id.icBack).setOnClickListener {
            if (!webHandler.canGoBack()) {
                finish()
            }
        }
    }



    /**
     * Runs once from onCreate, so the button's visibility reflects the login state at that moment
     * and is not refreshed by later events.
     */
    private fun initWebLoginOut() {
        if (mRouter?.params?.nativeWeb == "right_logout") {
            findViewById<TextView>(R.id.tvToolbarRightTitle).text = "退出登录"

            if (!UserSystem.isLogin()) {
                findViewById<TextView>(R.id.tvToolbarRightTitle)
                    .gone()
            } else {
                findViewById<TextView>(R.id.tvToolbarRightTitle)
                    .visible()
                findViewById<TextView>(R.id.tvToolbarRightTitle)
                        .setOnClickListener {
                            AlertDialog.Builder(this@LinkDetailActivity)
                                    .setTitle("退出登录？")
                                    .setNegativeButton("取消") { dialog, _ ->
                                        dialog?.cancel()
                                    }
                                    .setPositiveButton("确定") { _, _ ->
                                        findViewById<TextView>(R.id.tvToolbarRightTitle)
                                            .gone()
                                        UserSystem.loginOut()
                                    }
                                    .create().show()
                        }
            }
        }
    }

    /**
     * Reload keeps the current page but passes freshly read cookie info.
     */
    private fun reLoad() {
        webHandler.reLoad(UserSystem.getCookieInfo())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * After returning from an external app, walks back from step -1 and jumps to the nearest entry
     * that is an http(s) URL and is not accepted by WXH5PayHandler.isWXH5Pay. Example:
     * currentIndex 3, entry 2 a pay URL, entry 1 a normal https page, so step -1 is skipped and
     * goBackOrForward(-2) is called.
     */
    override fun onResume() {
        super.onResume()
        if (hasJump) {
            val mInsWebView = findViewById<InsWebView>(R.id.mInsWebView)
            val copyBackForwardList = mInsWebView.copyBackForwardList()
            var step = -1
            while (mInsWebView.canGoBackOrForward(step)) {
                val item = copyBackForwardList.getItemAtIndex(copyBackForwardList.currentIndex + step)
                val url = item.url
                LogUtils.i("onBackPressed$url")
                if (URLUtil.isNetworkUrl(url) && !WXH5PayHandler.isWXH5Pay(url)) {
                    hasJump = false
                    mInsWebView.goBackOrForward(step)
                    return
                }
                step -= 1
            }
            // If no entry qualifies, the flag is cleared and the current page stays.
            hasJump = false
        }
    }


}
