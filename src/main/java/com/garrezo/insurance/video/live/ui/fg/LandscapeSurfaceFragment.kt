/*
 * Overlay for the landscape live screen. It observes the activity's LiveVM content to show the
 * first planner's name and round avatar, and its exit button switches screen orientation. The chat
 * button opens an input dialog for logged-in users and routes to login for everyone else. The
 * dialog is kept in a field so that the soft-keyboard listener, set up in onStart, can dismiss it
 * when the keyboard hides.
 */
package com.garrezo.insurance.video.live.ui.fg

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.socket.SoftKeyboardListener
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.video.R
import com.garrezo.insurance.video.live.InputDialog
import com.garrezo.insurance.video.live.ui.view.AutoDismissLayout
import com.garrezo.insurance.video.live.vm.LiveVM
import com.garrezo.lib.ext.switchScreenOrientation
import com.garrezo.lib.utils.LogUtils

class LandscapeSurfaceFragment : BaseFragment() {
    /**
     * Keyed to the activity rather than the fragment, so this fragment reads and sends through the
     * same LiveVM as the hosting activity.
     */
    private val liveVM by lazy { ViewModelProvider(requireActivity())[LiveVM::class.java] }
    override fun getLayoutId(): Int {
        return R.layout.fragment_landscape_surface
    }

    override fun initData() {
        liveVM.content.observe(this) {
            // Only the first planner is shown; a null or empty list leaves the name and avatar as
            // they were.
            if (!it?.plannerInfo.isNullOrEmpty()) {
                val info = it?.plannerInfo?.get(0)
                requireView().findViewById<TextView>(R.id.tvUserName).text =
                    info?.pName
                ImageLoadFactory.getImageLoader().loadImage(
                    requireView().findViewById(R.id.ivUserIcon),
                    info?.pImage,
                    ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans)
                )
            }
        }

        requireView().findViewById<AutoDismissLayout>(R.id.autoDismissLayout).setClick()
        requireView().findViewById<ImageView>(R.id.exitFullScreen).setOnClickListener {
            activity?.let { activity->
                activity.switchScreenOrientation()
            }
        }
        requireView().findViewById<TextView>(R.id.tvChat).setOnClickListener {
            if (UserSystem.isLogin()) {
                // Each tap builds a new dialog and replaces the stored one, which keyBoardHide
                // later closes.
                inputDialog = createInputDialog(activity)
                inputDialog?.show()
            } else {
                to(Route(null, "login"))
            }
        }

    }

    /**
     * Null means there is nothing for keyBoardHide to close.
     */
    private var inputDialog: InputDialog? = null
    /**
     * Stays true for the life of this fragment instance once onStart has run.
     */
    private var keyboardListening = false
    override fun onStart() {
        super.onStart()
        if (keyboardListening) return
        keyboardListening = true
        activity?.let {
            // Registered on the first onStart only, so returning to the screen adds no other one.
            SoftKeyboardListener(object : SoftKeyboardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    LogUtils.i("keyBoardShow")
                }

                // Close the input dialog once the soft keyboard goes away
                override fun keyBoardHide() {
                    LogUtils.i("keyBoardHide")
                    // Only a dialog that is showing is dismissed and dropped; if the keyboard
                    // hides with no dialog open, nothing happens.
                    if (inputDialog?.isShowing == true) {
                        inputDialog?.dismiss()
                        inputDialog = null
                    }
                }
            }, it)
        }
    }

    private fun createInputDialog(activity: FragmentActivity?): InputDialog {
        return InputDialog(null, activity).apply {
            setOnTextSendListener(object :
                InputDialog.OnTextSendListener {
                override fun onTextSend(msg: String?, isFast: Boolean) {
                    LogUtils.i("onTextSend$msg")
                    // Blank or null text is logged but never sent.
                    if (!msg.isNullOrBlank()) {
                        liveVM.sendMsgByNet(msg, requireActivity().lifecycle)
                    }
                }
            })
        }
    }

}
