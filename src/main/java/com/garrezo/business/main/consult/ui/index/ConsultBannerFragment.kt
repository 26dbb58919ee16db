/*
 * Shows the consult page's top banner carousel, fed by a ConsultVM shared with its parent
 * fragment. initData observes the view model's consult model, picks the section whose type is
 * "top_banner" and passes its details to setData. setData rebuilds a SinaBannerView inside the
 * mBannerLayout container on every emission. Each page is drawn by a BannerHolder; a tap on its
 * image reports a tracking event, follows the item's route when it has one, and then notifies the
 * CallBack registered through setCallBack.
 */
package com.garrezo.business.main.consult.ui.index

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.beans.NConsultModel
import com.garrezo.business.main.consult.beans.NDetailModel
import com.garrezo.business.main.consult.ui.IConsultFragment
import com.garrezo.business.main.consult.vm.ConsultVM
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.id
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.toFormatTime
import com.garrezo.insurance.common.view.banner.SinaBannerView
import com.garrezo.insurance.common.view.banner.SinaHolderCreator
import com.garrezo.insurance.common.view.banner.SinaViewHolder

class ConsultBannerFragment : BaseFragment(), IConsultFragment {

    /**
     * The view model is scoped to the parent fragment's ViewModelStore. When
     * ConsultDefaultFragment hosts this fragment as a child, both read the same ConsultVM
     * instance, so this fragment sees the data the parent loaded. The lazy delegate resolves it
     * only on first use, and parentFragment must be non-null at that point.
     */
    private val consultVM by lazy {
        ViewModelProvider(parentFragment!! as ViewModelStoreOwner).get(ConsultVM::class.java)
    }

    private var callBack: CallBack? =null

    override fun getLayoutId(): Int = R.layout.fragment_consult_banner

    override fun initData() {
        consultVM.consultModel?.observe(this, object : Observer<NConsultModel> {
            override fun onChanged(model: NConsultModel?) {
                model?.let {
                    // If several sections have the "top_banner" type, each setData call replaces
                    // the banner built before it, so the last matching section is the one shown.
                    it.list?.forEach {
                        if (it.type == "top_banner") {
                            setData(it.details)
                        }
                    }
                }
            }
        })
    }

    /**
     * A null or empty list returns early and leaves any banner already on screen in place. Looping
     * and the indicator are turned on only for more than one page: a single item stays still with
     * no indicator, while three items loop and show the indicator.
     */
    private fun setData(dataList: List<NDetailModel>?) {
        if (dataList.isNullOrEmpty()) {
            return
        }
        val layout = SinaBannerView<NDetailModel>(context!!)
        layout.setIsCanLoop(dataList.size > 1)
        layout.setIndicatorVisible(dataList.size > 1)

        // Clearing the container first keeps repeated model updates from stacking one banner on
        // top of another.
        requireView().findViewById<LinearLayout>(R.id.mBannerLayout)?.removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.mBannerLayout)?.addView(layout)

        layout.setPages(dataList, object : SinaHolderCreator<SinaViewHolder<NDetailModel>>() {
            override fun createViewHolder(): SinaViewHolder<NDetailModel> {
                return BannerHolder()
            }
        })
        layout.start()
    }

    /**
     * Each page gets its own holder: createView inflates the item layout and keeps its ImageView,
     * and onBind later fills that view and wires its click.
     */
    inner class BannerHolder : SinaViewHolder<NDetailModel> {
        private var mImageView: ImageView? = null
        override fun createView(context: Context): View {
            val rootView =
                LayoutInflater.from(context).inflate(R.layout.item_common_banner, null)
            mImageView = rootView.findViewById(R.id.banner_image)
            return rootView
        }

        override fun onBind(context: Context?, position: Int, data: NDetailModel) {
            if (context == null) {
                return
            }
            ImageLoadFactory.getImageLoader().loadImage(mImageView, data.image)
            ImageLoadFactory.getImageLoader().loadImage(
                mImageView,
                data.image,
                ImageLoader.TransFormType(
                    ImageLoader.TransFormEnum.RadiusTrans,
                    6.dp2px()
                )
            )

            // The click handler runs three steps in order. It first reports a tracking event whose
            // content is "咨询_banner01" followed by the current date as an eight-digit yyyyMMdd
            // stamp. It then navigates only when the item has a non-null route, and last it calls
            // the callback only if one was set.
            mImageView?.setOnClickListener {
                clickEvent()
                    .content("咨询_banner01" + System.currentTimeMillis().toFormatTime("yyyyMMdd"))
                    .title(data.title)
                    .type("2")
                    .id(data.id).report()
                data.route?.let {
                    it.to()
                }
                callBack?.onBannerClick(data)
            }
        }
    }

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    /**
     * Lets the host fragment react to a banner tap after the tracking event and the routing have
     * already run.
     */
    interface CallBack {
        fun onBannerClick(data: NDetailModel)
    }
}
