/*
 * Shows a bottom-sheet share dialog whose WeChat, moment, download and copy buttons pass the
 * current Context to a ShareAllocate and then close the dialog. The "type" argument reveals the
 * download row for 2 or the copy row for 1 and leaves the layout's defaults otherwise. The
 * presenter arrives through setSharePresenter, which must be called before any click. The
 * lifecycle overrides only wrap the superclass calls in performance-tracing hooks, with a start
 * and an end hook around each super call.
 */
package com.sina.lib.share.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sina.lib.share.IShareView
import com.sina.lib.share.R
import com.sina.lib.share.ShareAllocate

class ImgBottomShareDialog : BottomSheetDialogFragment(), View.OnClickListener, IShareView {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Set only by setSharePresenter. A click before that throws
     * UninitializedPropertyAccessException when a share branch reads this field.
     */
    private lateinit var shareAllocate: ShareAllocate

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        // The theme must be set here in onCreate, because DialogFragment applies its style when it
        // builds the dialog later in the lifecycle.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LcsShareCustomBottomSheetDialogTheme)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name, "com.sina.lib.share.view.ImgBottomShareDialog", container)
        val mView = inflater.inflate(R.layout.dialog_image_share, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "com.sina.lib.share.view.ImgBottomShareDialog")
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(mView: View) {
        // Missing arguments give null and a missing key gives getInt's default of 0, so neither
        // matches a branch and this code shows neither optional row.
        when (arguments?.getInt("type")) {
            2 -> { // 存储
                mView.findViewById<View>(R.id.llDownload).visibility = View.VISIBLE
            }
            1 -> { // 粘贴
                mView.findViewById<View>(R.id.llCopy).visibility = View.VISIBLE
            }
        }
        // The fragment's view is already the inflated root passed in as mView, so these lookups
        // search the same layout. The !! throws only if the id is absent from that layout.
        view?.findViewById<ImageView>(R.id.iv_wechat)!!.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.iv_wechat_moment)!!.setOnClickListener(this)
        mView.findViewById<View>(R.id.iv_download).setOnClickListener(this)
        mView.findViewById<View>(R.id.iv_copy).setOnClickListener(this)
        mView.findViewById<View>(R.id.btn_cancel).setOnClickListener(this)
    }

    override fun setSharePresenter(shareAllocate: ShareAllocate) {
        this.shareAllocate = shareAllocate
    }

    /**
     * Every click ends in dismiss, including btn_cancel and unknown ids. A share action runs
     * first, and only while the fragment has a context, so with no context the dialog just closes.
     */
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v, this)
        val id = v.id
        if (id == R.id.iv_wechat) {
            context?.run { shareAllocate.share2WeChat(this) }
        } else if (id == R.id.iv_wechat_moment) {
            context?.run { shareAllocate.share2WeChatMoment(this) }
        } else if (id == R.id.iv_download) {
            context?.run { shareAllocate.download(this) }
        } else if (id == R.id.iv_copy) {
            context?.run { shareAllocate.copy(this) }
        }
        dismiss()
        NBSActionInstrumentation.onClickEventExit()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, "com.sina.lib.share.view.ImgBottomShareDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, "com.sina.lib.share.view.ImgBottomShareDialog")
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name, "com.sina.lib.share.view.ImgBottomShareDialog")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name, "com.sina.lib.share.view.ImgBottomShareDialog")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
