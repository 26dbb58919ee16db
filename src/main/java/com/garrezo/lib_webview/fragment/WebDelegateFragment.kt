/*
 * Hosts an InsWebView inside a fragment and drives it through the lifecycle. onCreateView builds
 * the root view from getWebLayout: null gives a vertical container holding the progress bar and a
 * WebView, an Int is inflated as a layout resource, and a View is used as it is. onViewCreated
 * then calls init, which picks the WebView, wires it to a SylWebViewHandle with the subclass
 * listener or a progress-bar default, and loads initWebViewUrl. Pause and resume are passed on to
 * the WebView, and onDestroy blanks and destroys it. The NBSFragmentSession calls bracket the
 * framework callbacks.
 */
package com.garrezo.lib_webview.fragment

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.lib_webview.InsWebView
import com.garrezo.lib_webview.protocol.SylWebViewHandle
import com.garrezo.lib_webview.protocol.loadHijackUrl

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

abstract class WebDelegateFragment : BaseDelegate() {
    /**
     * Bound in init and cleared in onDestroy; loadUrl, onPause and onResume do nothing while it is
     * null.
     */
    protected open var mWebView: InsWebView? = null
    private var mUrl: String? = null
    private var mIsWebViewAvailable = false
    private lateinit var webViewContainer: LinearLayout
    private val WEB_VIEW_QUEUE = ReferenceQueue<InsWebView?>()
    /**
     * Set only when the default container is built; with a custom layout it stays null.
     */
    private var mContainerWeb: InsWebView? = null

    /**
     * Because it is lazy, one bar is kept across view recreations, and if context is null at first
     * access it stays null. Here -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
     */
    protected open val mProgressBar by lazy {
        context?.let {
            ProgressBar(
                it,
                null,
                android.R.attr.progressBarStyleHorizontal
            ).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -2)
            }
        }
    }

    /**
     * Fallback WebView used when getWebView returns null; it is also lazy, so the same instance
     * comes back on each new view.
     */
    protected open val defWeb by lazy {
        context?.let { InsWebView(it).apply { layoutParams = LinearLayout.LayoutParams(-1, -1) } }
    }

    /**
     * Only gates showing the bar in the default listener's onPageStart; the bar is still hidden on
     * every page finish.
     */
    protected open var enableLoading = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(
            javaClass.name,
            "com.garrezo.lib_webview.fragment.WebDelegateFragment",
            container
        )
        val webLayout = getWebLayout()
        var parentView: View? = null
        // Any other type, such as a String, leaves parentView null, so onBindView is skipped and
        // the fragment has no view.
        if (webLayout == null) {
            initDefParentView()
            parentView = webViewContainer
        }
        when (webLayout) {
            is Int -> parentView = inflater.inflate(webLayout, container, false)
            is View -> parentView = webLayout
        }
        parentView?.let {
            onBindView(savedInstanceState, it)
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(
            javaClass.name,
            "com.garrezo.lib_webview.fragment.WebDelegateFragment"
        )
        return parentView
    }

    private fun initDefParentView() {
        context?.let {
            webViewContainer = LinearLayout(it).apply {
                orientation = LinearLayout.VERTICAL
            }
            webViewContainer.run {
                // Lazy views may still sit in the previous container, and addView throws
                // IllegalStateException for a child that already has a parent, so each view is
                // detached first.
                addView(mProgressBar?.detached())
                // The view added here is kept so that init binds this same object.
                mContainerWeb = (getWebView<InsWebView>() ?: defWeb)?.detached()
                addView(mContainerWeb)
            }
        }

    }

    /**
     * Removes the view from its current parent, if that parent is a ViewGroup, and returns the
     * same view.
     */
    private fun <T : View> T.detached(): T = apply { (parent as? ViewGroup)?.removeView(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // A second view creation keeps the same WebView; a different one replaces and destroys it.
        val web = mContainerWeb ?: getWebView<InsWebView>() ?: defWeb
        if (mWebView != null && mWebView !== web) {
            mWebView?.removeAllViews()
            mWebView?.destroy()
            mWebView = null
        }
        if (mWebView == null) {
            mWebView = WeakReference<InsWebView>(web, WEB_VIEW_QUEUE).get()
            val sylHandle = SylWebViewHandle()
            // The WebView must be non-null here: if getWebView returns null and there was no
            // context for defWeb, the !! throws NullPointerException. The inline listener is used
            // only when initWebViewHandleListener returns null.
            sylHandle.setupWithWebView(
                this@WebDelegateFragment,
                mWebView!!,
                initWebViewHandleListener() ?: object : SylWebViewHandle.WebViewHandleListener {
                    override fun onPageFinish() {
                        mProgressBar?.visibility = View.GONE
                    }

                    override fun onPageStart() {
                        if (enableLoading) {
                            mProgressBar?.visibility = View.VISIBLE
                        }
                    }

                    override fun onProgressChanged(newProgress: Int) {
                        // newProgress goes straight into the bar, whose default maximum is 100.
                        mProgressBar?.progress = newProgress
                    }

                    override fun goBack() {
                    }

                    override fun hijackShouldOverrideUrlLoading(
                        view: InsWebView?,
                        uri: Uri?,
                        url: String?
                    ): Boolean {
                        Log.i("aaa", "shouldOverrideUrlLoading:$url ")
                        // Both hijack overrides only log and then defer to the interface defaults.
                        return super.hijackShouldOverrideUrlLoading(view, uri, url)
                    }

                    override fun hijackJsPrompt(
                        webView: InsWebView?,
                        url: String?,
                        message: String?,
                        defaultValue: String?,
                        result: JsPromptResult?
                    ) {
                        Log.i("aaa", "hijackJsPrompt:$url ")
                        super.hijackJsPrompt(webView, url, message, defaultValue, result)
                    }
                })
            // Runs only when a WebView was newly bound; a reused one keeps its current page.
            mWebView?.loadHijackUrl(initWebViewUrl())
        }
    }

    protected fun loadUrl(url: String?) {
        mWebView?.loadHijackUrl(url)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible)
        super.onPause()
        mWebView?.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
            javaClass.name,
            "com.garrezo.lib_webview.fragment.WebDelegateFragment"
        )
        super.onResume()
        mWebView?.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(
            javaClass.name,
            "com.garrezo.lib_webview.fragment.WebDelegateFragment"
        )

    }


    /**
     * The WebView is not destroyed here; it outlives the view, so init can reuse it if the same
     * instance comes back.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mIsWebViewAvailable = false
    }

    override fun onDestroy() {
        // Blank the page and history, detach from any parent and destroy.
        mWebView?.let {
            // Loading an empty HTML document through the tracking helper blanks the page before
            // the history is cleared.
            SensorsDataAutoTrackHelper.loadDataWithBaseURL(
                it,
                null,
                "",
                "text/html",
                "utf-8",
                null
            )
            it.clearHistory()
            (it.parent as? ViewGroup)?.removeView(it)
            // Destroy comes last, after the view is detached, as WebView.destroy expects.
            it?.destroy()
        }
        mWebView = null
        super.onDestroy()
    }

    /**
     * Must return null, a layout resource id as an Int, or a View; any other value gives no view.
     */
    abstract fun getWebLayout(): Any?

    abstract fun onBindView(savedInstanceState: Bundle?, rootView: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
            javaClass.name,
            "com.garrezo.lib_webview.fragment.WebDelegateFragment"
        )
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(
            javaClass.name,
            "com.garrezo.lib_webview.fragment.WebDelegateFragment"
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
