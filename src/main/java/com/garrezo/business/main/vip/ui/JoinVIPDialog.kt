/*
 * Dialog shown on joining VIP. When the welcome Lottie animation ends, it fades and scales in the
 * join panel, reveals an overlay, and counts up the user's points read from HomeVM. The close and
 * accept buttons both ask HomeVM to update the VIP state and then dismiss. HomeVM is taken from
 * the parent fragment's scope, so the dialog has to be shown through a fragment's child fragment
 * manager.
 */
package com.garrezo.business.main.vip.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.garrezo.business.main.R
import com.garrezo.business.main.home.vm.HomeVM
import com.garrezo.insurance.common.base.BaseDialogFragment
import com.garrezo.insurance.common.utils.visible
import com.garrezo.lib.utils.LogUtils
import kotlinx.coroutines.Job

class JoinVIPDialog : BaseDialogFragment() {

    private var pointJob: Job? = null

    companion object {
        /**
         * An existing dialog is looked up by tag before a new one is created, and it is shown
         * under the same tag.
         */
        fun show(fragmentManager: FragmentManager) {
            val tag = "JoinVIPDialog"
            val dialog: JoinVIPDialog =
                fragmentManager.findFragmentByTag(tag) as? JoinVIPDialog ?: JoinVIPDialog()

            dialog.show(fragmentManager, tag)
        }
    }

    override fun getLayoutId() = R.layout.dialog_join_vip

    /**
     * The ViewModel is scoped to the parent fragment so that it shares state with it.
     * requireParentFragment throws IllegalStateException when there is no parent fragment.
     */
    private val homeVM: HomeVM by lazy {
        ViewModelProvider(requireParentFragment()).get(HomeVM::class.java)
    }

    private fun updateVipInfo() {
        val atvVipPoint = view?.findViewById<CountNumberView>(R.id.atvVipPoint)
        // The observer is tied to viewLifecycleOwner, so it is removed with the view. Each
        // emission restarts the count from 0, and a null or non-numeric point is skipped.
        homeVM.userVipState.observe(viewLifecycleOwner) {

            val point = it?.point?.toFloatOrNull() ?: return@observe
            LogUtils.i("updateVipInfo$point")
            atvVipPoint?.showNumberWithAnimation(point, CountNumberView.INTREGEX)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pointJob?.cancel()
        pointJob = null
    }

    override fun initData() {
        view?.findViewById<LottieAnimationView>(R.id.lavVipWelcome)?.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    view?.apply {
                        findViewById<ConstraintLayout>(R.id.clJoinVip)?.let {
                            // The overlay appears 500 ms after the Lottie animation ends. The
                            // panel starts 1000 ms after it ends and is fully visible at 1500 ms.
                            it.postDelayed({
                                view?.findViewById<View>(R.id.vAlpha)?.visible()
                            }, 500)
                            val animator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                                it,
                                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
                                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
                            )
                            animator.duration = 500
                            animator.interpolator = AccelerateDecelerateInterpolator()
                            animator.startDelay = 1000
                            animator.start()
                        }
                    }
                    // Points are observed only after the welcome animation ends, and the count-up
                    // then waits its own 1.5 s delay.
                    updateVipInfo()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            }
        )

        // Close and accept behave the same way: refresh the VIP state, then dismiss.
        view?.findViewById<AppCompatImageView>(R.id.aivClose)?.setOnClickListener {
            homeVM.updateUserVipState()
            dismiss()
        }

        view?.findViewById<AppCompatTextView>(R.id.atvAccept)?.setOnClickListener {
            homeVM.updateUserVipState()
            dismiss()
        }
    }
}
