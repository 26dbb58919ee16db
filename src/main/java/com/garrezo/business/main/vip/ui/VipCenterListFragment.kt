/*
 * Shows one image chosen by the vipTab argument and scales it through an image matrix so its width
 * fills the display. newInstance stores the tab label in the arguments, and initData reads it,
 * picks a drawable, measures that drawable with a bounds-only decode, and derives one uniform
 * scale from the display width, the decoded width and the two densities. renderPage turns a
 * PdfRenderer page into a bitmap sized for the screen density and closes the page.
 */
package com.garrezo.business.main.vip.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.FragmentVipCenterListBinding
import com.garrezo.insurance.common.base.BaseBindingFragment

class VipCenterListFragment : BaseBindingFragment<FragmentVipCenterListBinding>() {

    override fun initData() {
        viewBinding?.run {
            atvVipImage.apply {
                // A null or unrecognised label falls through to the sharing image.
                val vipTab = arguments?.getString("vipTab")
                setImageResource(
                    when (vipTab) {
                        "悦·惊喜" -> R.drawable.ic_vip_surprise
                        "悦·生活" -> {
                            R.drawable.ic_vip_life
                        }
                        else -> {
                            R.drawable.ic_vip_sharing
                        }
                    }
                )

                val wm = requireContext().applicationContext
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val disPlayWidth: Int = wm.defaultDisplay.width
                val options = BitmapFactory.Options()
                // Only dimensions and densities are filled in; no pixel bitmap is allocated.
                options.inJustDecodeBounds = true
                val resources: Resources = this@VipCenterListFragment.resources
                NBSBitmapFactoryInstrumentation.decodeResource(
                    resources,
                    when (vipTab) {
                        "悦·惊喜" -> R.drawable.ic_vip_surprise
                        "悦·生活" -> {
                            R.drawable.ic_vip_life
                        }
                        else -> {
                            R.drawable.ic_vip_sharing
                        }
                    },
                    options
                )
                // Scale factor that stretches the image to the display width
                val scale: Float = (disPlayWidth * options.inDensity.toFloat()
                        / (options.outWidth * options.inTargetDensity.toFloat()))

                atvVipImage.setImageResource(
                    when (vipTab) {
                        "悦·惊喜" -> R.drawable.ic_vip_surprise
                        "悦·生活" -> {
                            R.drawable.ic_vip_life
                        }
                        else -> {
                            R.drawable.ic_vip_sharing
                        }
                    }
                )

                // MATRIX applies imageMatrix as given from the top-left, so the height grows by
                // the same factor and anything past the view bounds is clipped.
                scaleType = ImageView.ScaleType.MATRIX
                val matrix = Matrix()
                matrix.setScale(scale, scale)
                imageMatrix = matrix
            }
        }
    }


    /**
     * PDF page sizes are in points (1/72 inch), so size · densityDpi / 72 gives pixels, e.g. a
     * 612-point width at 480 dpi becomes 4080 px. The multiplication runs before the integer
     * division. The page is closed here, so callers must not use it afterwards.
     */
    private fun renderPage(page: PdfRenderer.Page): Bitmap {
        val bitmap = Bitmap.createBitmap(
            resources.displayMetrics.densityDpi * page.width / 72,
            resources.displayMetrics.densityDpi * page.height / 72,
            Bitmap.Config.ARGB_8888
        )
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        page.close()
        return bitmap
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVipCenterListBinding =
        FragmentVipCenterListBinding.inflate(inflater, container, false)

    companion object {
        // The label stored under "vipTab" is the only input initData uses to choose the image.
        fun newInstance(item: String): Fragment {
            val args = Bundle()
            val fragment = VipCenterListFragment()
            args.putString("vipTab", item)
            fragment.arguments = args
            return fragment
        }
    }
}
