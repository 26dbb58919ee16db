/*
 * Shows a dialog pinned to the bottom of the screen with take-photo, choose-from-album and cancel
 * options, and passes the first two choices to an optional callback. The layout and window
 * settings are applied in onCreate, so they take effect when the dialog is first shown. Every
 * option dismisses the dialog and then reports the click to Sensors Data.
 */
package com.garrezo.insurance.mine.set

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.insurance.mine.R

/**
 * 选择图片弹窗
 */
class LcsChoosePhotoPopWindow(context: Context, private val callBack: LcsChoosePhotoPopWindowCallBack?) : Dialog(context) {
    /**
     * Root of the inflated layout; if inflation yields null, no content or listeners are set.
     */
    private var view: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        var lp: WindowManager.LayoutParams? = null
        if (inflater != null) {
            view = inflater.inflate(R.layout.lcs_choose_photo_dialog_layout, null)
            if (view != null) {
                val v = view!!
                setContentView(v)
                val take_photo = v.findViewById<View>(R.id.lcs_take_photo_tv) as TextView
                val choose_photo = v.findViewById<View>(R.id.lcs_choose_photo_tv) as TextView
                val cancle = v.findViewById<View>(R.id.lcs_cancle_tv) as TextView
                // The callback runs before dismiss, and with a null callback the option only
                // closes the dialog.
                take_photo.setOnClickListener { view ->
                    callBack?.TakePhoto()
                    dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                choose_photo.setOnClickListener { view ->
                    callBack?.choosePhotoFromAlbum()
                    dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                cancle.setOnClickListener { view ->
                    dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
            window?.setGravity(Gravity.BOTTOM)
            // Color 0 is fully transparent, so only the layout's own background shows.
            window?.setBackgroundDrawable(ColorDrawable(0))
            lp = window?.attributes
            // Full width and content height, pinned to the bottom edge.
            lp?.width = FrameLayout.LayoutParams.FILL_PARENT
            lp?.height = FrameLayout.LayoutParams.WRAP_CONTENT
            lp?.gravity = Gravity.BOTTOM
        }
    }

    /**
     * Each method is called once per click on its option, just before the dialog closes.
     */
    interface LcsChoosePhotoPopWindowCallBack {
        /**
         * 拍照
         */
        public fun TakePhoto()

        /**
         * 选择相册
         */
        public fun choosePhotoFromAlbum()
    }
}
