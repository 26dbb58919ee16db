/*
 * Shows a vertical strip of images built from a list of Detail objects that arrive as JSON in the
 * fragment arguments. Create it through newInstance, because onViewCreated reads the "details"
 * argument with requireArguments and cannot work without it. Each item view gets its image from
 * the image loader. A click on an item opens that detail's route and reports a click event that
 * carries its position.
 */
package com.garrezo.business.main.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.home.bean.Detail
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.order
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.toFormatTime
import com.garrezo.lib.ext.clickSafety

class ImageFragment : Fragment() {
    companion object {
        fun newInstance(details: List<Detail>): Fragment {
            val bundle = Bundle()
            val fragment = ImageFragment()
            // Gson turns the list into a single String so it can be stored in the Bundle.
            // onViewCreated reads it back under the same "details" key.
            bundle.putString("details", Gson().toJson(details))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_images, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The TypeToken keeps the List<Detail> element type, which erasure would otherwise lose,
        // so Gson builds Detail objects rather than generic maps.
        val details = Gson().fromJson<List<Detail>>(requireArguments().getString("details"), object : TypeToken<List<Detail>>() {}.type)
        val inflater = LayoutInflater.from(context)
        // Each row is inflated against imageContainer so its layout params fit a LinearLayout.
        // Because attachToRoot is false, the row has to be added explicitly.
        details.forEachIndexed { index, detail ->
            val itemView =
                inflater.inflate(R.layout.item_image, this.view?.findViewById(R.id.imageContainer), false)
            (this.view?.findViewById<View>(R.id.imageContainer) as LinearLayout).addView(itemView)
            ImageLoadFactory.getImageLoader().loadImage(itemView.findViewById<ShapeableImageView>(R.id.bigImage), detail.image)
            // A null route skips navigation, but the event is still reported. The order is
            // one-based, so the third image reports "3". The title is the name followed by today's
            // date in yyyyMMdd form.
            itemView.clickSafety {
                detail.route?.to()
                (clickEvent() content "首页_推荐banner03" title (detail.name + (System.currentTimeMillis().toFormatTime("yyyyMMdd"))) type "2" order "${index + 1}").report()
            }
        }
    }
}
