/*
 * Shows a full-width image popup built from a SuperInfo that setData supplies before the view is
 * created. Once the view exists, the image loads and two handlers are attached. Tapping the image
 * opens its route. The image and close button both notify the callback, send a click report with
 * title and id, then dismiss after a delay. The window is then made transparent and sized to the
 * host activity's visible height.
 */
package com.garrezo.insurance.common.pop

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.id
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.OnSingleClickListener
import com.garrezo.lib.utils.LogUtils
import kotlinx.android.synthetic.main.dialog_super.*

class SuperDialog : DialogFragment(){
    // Read only after the view exists; if it is null, both reports send an empty title and id.
    private var superInfo: SuperInfo? = null
    private var callBack: OnCallBack? = null

    fun setData(superInfo: SuperInfo?) {
        this.superInfo = superInfo
    }

    // Needs the inflated layout, because iv_img is looked up there.
    fun loadImage(url: String?) {
        LogUtils.d("loadImage")
        ImageLoadFactory.getImageLoader().loadTargetImage(iv_img, url)
    }

    fun setCallBack(callBack: OnCallBack) {
        this.callBack = callBack
    }

    val layoutId: Int 
        get() = R.layout.dialog_super

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImage(superInfo?.image)
        iv_img?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                superInfo?.route?.to()
                callBack?.onClick(superInfo)
                clickEvent().content("首页_弹窗点击")
                    .title(superInfo?.title ?: "")
                    .id(superInfo?.id ?: "")
                    .report()
                dismissDialog()
            }
        })
        iv_close?.setOnClickListener {
            callBack?.onClick(superInfo)
            clickEvent().content("首页_弹窗点击关闭")
                .title(superInfo?.title ?: "")
                .id(superInfo?.id ?: "")
                .report()
            dismissDialog()
        }
    }

    private fun dismissDialog() {
        // The dismiss is posted to the image view's queue and runs after 100 ms; when iv_img is
        // null, nothing is posted.
        iv_img?.postDelayed(Runnable {
            dismiss()
        }, 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val window = dialog?.window
        super.onActivityCreated(savedInstanceState)
        window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                android.R.color.transparent
            )
        )
        val contextRect = getContextRect(
            requireActivity()
        )
        // Width fills the screen. Height takes the visible frame, for example 2200 px, and falls
        // back to MATCH_PARENT only when that frame measures 0.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            if (contextRect == 0) WindowManager.LayoutParams.MATCH_PARENT else contextRect
        )
    }

    // Measures the activity window area left visible after system decorations.
    private fun getContextRect(context: Activity): Int {
        val rect = Rect()
        context.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.height()
    }

    // The image and close handlers pass the same SuperInfo, so this call alone does not show which
    // one was tapped.
    interface OnCallBack {
        fun onClick(superInfo: SuperInfo?)
    }
}
