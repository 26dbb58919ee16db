/*
 * Runs a splash screen that shows either a cached ad image or a default background, counts down on
 * a skip button, then fades the view out and posts "splash_event" on the local event bus. initData
 * reads the splash model from preferences as JSON and turns its duration into milliseconds;
 * onStart reads both to drive the countdown and choose the image. Tapping the ad or the skip
 * button ends early through turnToHomePage, which posts the event with an Intent. When the
 * countdown ends by itself, the event is posted with no Intent.
 */
package com.garrezo.insurance

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.id
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.utils.SpannableStringUtils
import com.garrezo.insurance.common.utils.toFormatTime
import com.garrezo.insurance.splash.net.NSplashModel
import com.garrezo.insurance.splash.vm.SplashVM
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.LogUtils
import com.garrezo.lib.utils.SPUtils
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : BaseFragment() {

    /**
     * Lazily created on first use and scoped to this fragment through ViewModelProvider(this).
     */
    private val splashVM: SplashVM by lazy {
        ViewModelProvider(this).get(SplashVM::class.java)
    }

    /**
     * Stays null when preferences hold nothing parseable; it then picks the default background and
     * leaves duration at 3000.
     */
    private var splashModel: NSplashModel? = null

    /**
     * Null until the first onStart; it then holds the countdown so later onStart calls don't
     * launch a second one.
     */
    private var countdownJob: Job? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_splash
    }

    /**
     * Total countdown in milliseconds, consumed in TIME_UNIT steps; the 3000 default gives three
     * ticks.
     */
    private var duration = 3000L

    override fun initData() {
        val model = SPUtils.get("splash_info", "")

        splashModel = Gson().fromJson(model, NSplashModel::class.java)
        if (splashModel != null) {
            try {
                // A model whose duration is null counts as 1, giving 1000 ms; a duration of 4
                // gives 4000 ms.
                duration = (splashModel?.duration ?: 1) * TIME_UNIT
            } catch (e: Exception) {
            }
            LogUtils.d("$splashModel")
        }

        // Tapping the ad keeps the model's route in the posted Intent, while the skip button drops
        // it.
        requireView().findViewById<AppCompatImageView>(R.id.ivAd).setOnClickListener {
            turnToHomePage(false)
        }

        requireView().findViewById<TextView>(R.id.btnTime).setOnClickListener {
            turnToHomePage(true)
        }

        splashVM.fetchSplashInfo()
    }

    /**
     * If the view is already gone, no animation runs and no event is posted.
     */
    private fun turnToHomePage(isSkip: Boolean) {
        view?.animate()?.let {
            it.alpha(0f)?.let { animator ->
                animator.duration = 300
                animator.interpolator = FastOutSlowInInterpolator()
                animator.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The reported content carries today's date formatted as yyyyMMdd, and the
                        // title falls back to an empty string without a model.
                        clickEvent().content("启动页_闪屏${System.currentTimeMillis().toFormatTime("yyyyMMdd")}")
                            .title(splashModel?.title ?: "").id(splashModel?.id).type("0").report()
                        // Without a resource id nothing is reported; the navigation event is still posted
                        splashModel?.id?.let { splashVM.reportResource(it) }
                        val intent = Intent()
                        if (!isSkip) {
                            // When route is null, the extra is stored as null.
                            intent.putExtra("common_router", splashModel?.route as Serializable?)
                        }
                        LocalEventBus.post("splash_event", intent)
                    }
                })
                animator.start()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in lifecycleScope, so the countdown stops when the fragment is destroyed. It starts
        // only on the first onStart.
        if (countdownJob == null) countdownJob = lifecycleScope.launch {
            // The remaining seconds are shown before each one-second delay; with duration 5000 the
            // button reads 5, 4, 3, 2, 1. A duration under 1000 ms yields zero iterations, so the
            // fade starts at once.
            for (i in 0 until duration / TIME_UNIT) {
                val builder = SpannableStringUtils.getBuilder("跳过 ")
                    .append("${duration / TIME_UNIT - i}")
                    .setForegroundColor(Color.parseColor("#FC6802")).append(" s").create()
                requireView().findViewById<TextView>(R.id.btnTime).text = builder
                delay(TIME_UNIT)
            }
            // Reports the resource only when the model has an id, before the fade begins.
            splashModel?.id?.let {
                splashVM.reportResource(it)
            }
            view?.animate()?.let {
                it.alpha(0f)?.let { animator ->
                    animator.duration = 300
                    animator.interpolator = FastOutSlowInInterpolator()
                    animator.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Unlike turnToHomePage, this path sends no Intent, so no route is
                            // passed on.
                            LocalEventBus.post("splash_event")
                        }
                    })
                    animator.start()
                }
            }
        }

        // Called on every onStart, so the visibility of the ad and the default background is
        // reapplied each time the fragment starts.
        setAdImage()
    }

    private fun setAdImage() {
        if (splashModel == null) {
            requireView().findViewById<AppCompatImageView>(R.id.ivAd).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.defaultBg).visibility = View.VISIBLE
            val service = requireContext().applicationContext
            val winService = service.getSystemService(Context.WINDOW_SERVICE)
            val manager = winService as WindowManager
            val display = manager.defaultDisplay
            val screenWidth = display.width
            // 获取小图信息，不需要载入图片到内存中
            val opts = BitmapFactory.Options()
            // Only the bounds are decoded, filling outWidth and the densities without allocating
            // the bitmap.
            opts.inJustDecodeBounds = true
            NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.ic_splash2, opts)
            // Scale factor for the matrix: screen width times inDensity over outWidth times
            // inTargetDensity. With screen 1080, outWidth 720, inDensity 320 and inTargetDensity
            // 480, it gives 345600 / 345600 = 1.0.
            val sale = screenWidth * opts.inDensity.toFloat() / (opts.outWidth * opts.inTargetDensity)
            requireView().findViewById<AppCompatImageView>(R.id.bgIv)
                .setImageResource(R.drawable.ic_splash2)
            requireView().findViewById<AppCompatImageView>(R.id.bgIv).scaleType =
                ImageView.ScaleType.MATRIX
            requireView().findViewById<AppCompatImageView>(R.id.bgIv).imageMatrix = Matrix().apply {
                setScale(sale, sale)
            }
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.ivAd).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.defaultBg).visibility = View.GONE
            // Loads the model's image into the ad view, with icon_super_dialog_bg passed as the
            // fallback resource.
            ImageLoadFactory.getImageLoader()
                .loadImage(
                    requireView().findViewById(R.id.ivAd),
                    splashModel!!.image,
                    R.drawable.icon_super_dialog_bg,
                    true
                )
        }
    }

    companion object {
        const val TIME_UNIT = 1000L
    }
}
