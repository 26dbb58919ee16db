/*
 * Renders a vertical list of insurance product cards from a Detail handed over as JSON in the
 * fragment arguments. newInstance serializes the Detail with Gson, and onViewCreated reads it back
 * and gives each product a rank from its type label. It sorts by that rank, flags the first
 * product of each rank as a group header, then inflates one card per product into
 * productContainer. Clicking a card shows a dialog for the two blocked statuses, or otherwise
 * routes to the product and reports a click event. The tvMore link reports a click and opens an H5
 * list page.
 */
package com.garrezo.business.main.home.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.home.bean.Detail
import com.garrezo.business.main.home.bean.Product
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.order
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.source
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.callService
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.getNumberFromString
import com.garrezo.insurance.common.utils.toFormatTime
import com.garrezo.insurance.common.utils.visible
import com.garrezo.lib.ext.sp
import com.garrezo.lib.hijack.HostHijack

class InsuranceListFragment : Fragment() {

    companion object {

        /**
         * Stores the Detail as a JSON string under the key "detail". onViewCreated reads back the
         * same key, so the two must stay in step.
         */
        fun newInstance(detail: Detail): Fragment {
            val bundle = Bundle()
            val fragment = InsuranceListFragment()
            bundle.putString("detail", Gson().toJson(detail))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_insurance_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, so it must be
        // built through newInstance.
        val detail = Gson().fromJson<Detail>(
            requireArguments().getString("detail"),
            Detail::class.java
        )
        // Sort key per product type; unknown types go last
        detail.products?.forEachIndexed { index, product ->
            when (product.productType) {
                "重疾险" -> product.typeNum = 0
                "医疗险" -> product.typeNum = 1
                "意外险" -> product.typeNum = 2
                "寿险" -> product.typeNum = 3
                "防癌险" -> product.typeNum = 4
                else -> product.typeNum = 5
            }
        }
        // sortedBy is stable, so products of the same rank keep their incoming order. For example,
        // ranks [1,0,1,5] become [0,1,1,5], with the two rank-1 products in their original order.
        // The new list holds the same product objects, so the typeNum values set above carry over.
        val list = detail.products
            ?.sortedBy {
                it.typeNum
            }

        // Starts below every rank (0 to 5), so the first product is always a header. With sorted
        // ranks [0,1,1,5], headers fall on positions 0, 1 and 3.
        var tempType = -1

        // Mark the first product of each type group as its header
        list?.forEachIndexed { i, product ->
            if (tempType != product.typeNum) {
                product.typeHeader = true
                tempType = product.typeNum
            }
        }
        // Each card is inflated against productContainer only for its layout params, then added
        // explicitly. index is the position in the sorted list and is later reported as the click
        // order.
        list?.forEachIndexed { index, product ->
            val contract = LayoutInflater.from(requireContext())
                .inflate(
                    R.layout.item_insurance_card, view?.findViewById(R.id.productContainer), false
                ).also {
                    view?.findViewById<LinearLayout>(R.id.productContainer)
                        ?.addView(it)
                }
            // Header cards show the type label in place of the divider. Other cards show only the
            // divider, so each group is titled once.
            if (product.typeHeader) {
                contract.findViewById<AppCompatTextView>(R.id.tvTag).visible()
                contract.findViewById<View>(R.id.divider).gone()
                contract.findViewById<AppCompatTextView>(R.id.tvTag).text = product.productType
            } else {
                contract.findViewById<AppCompatTextView>(R.id.tvTag).gone()
                contract.findViewById<View>(R.id.divider).visible()
            }
            ImageLoadFactory.getImageLoader()
                .loadImage(contract.findViewById(R.id.image), product.image)
            contract.findViewById<TextView>(R.id.productNameTv).text = product.productName

            // The description view is hidden for null or blank text, but its text is still set
            // below, to an empty string when null.
            if (product.introduction.isNullOrBlank()) {
                contract.findViewById<TextView>(R.id.dspTv).gone()
            }
            contract.findViewById<TextView>(R.id.dspTv).text =
                product.introduction ?: ""
            // Only the numeric part of the price is enlarged. If getNumberFromString returns "199"
            // for "¥199起", startI is 1 and the 20sp span covers characters 1 to 3. The prefix and
            // suffix keep the layout's size.
            val priceT = product.productPrice
            val number = priceT.getNumberFromString()
            val startI = priceT.indexOf(number)

            val atv: AppCompatTextView =
                contract.findViewById<AppCompatTextView>(R.id.atvPrice)
            atv.text = SpannableStringBuilder(priceT).apply {
                setSpan(
                    AbsoluteSizeSpan(20.sp),
                    startI,
                    startI + number.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            contract.findViewById<TextView>(R.id.companyNameTv).text = product.insurerName
            // The badge starts hidden. It is shown only for the two recognised status values, each
            // with its own text and background.
            contract.findViewById<AppCompatTextView>(R.id.preSellTv).visibility = View.GONE
            if (product.status == "下架") {
                contract.findViewById<AppCompatTextView>(R.id.preSellTv).visibility = View.VISIBLE
                contract.findViewById<AppCompatTextView>(R.id.preSellTv).text = "停售"
                contract.findViewById<AppCompatTextView>(R.id.preSellTv)
                    .setBackgroundResource(R.drawable.ic_recommend_stop)
            } else if (product.status == "预售") {
                contract.findViewById<AppCompatTextView>(R.id.preSellTv).visibility = View.VISIBLE
                contract.findViewById<AppCompatTextView>(R.id.preSellTv).text = "预售"
                contract.findViewById<AppCompatTextView>(R.id.preSellTv)
                    .setBackgroundResource(R.drawable.ic_recommend_pre)
            }

            val chipGroup = contract.findViewById<ChipGroup>(R.id.tagsGroup)
            if (!product.productPoint.isNullOrEmpty()) {
                chipGroup.visibility = View.VISIBLE
                val inflater = LayoutInflater.from(contract.context)
                // Running total of tag characters, counting skipped tags too. Since it only grows,
                // once it passes 18 every later tag is skipped as well. For example, lengths 8, 8,
                // 4, 2 give totals 8, 16, 20, 22, so only the first two chips are added.
                var length = 0
                for (tag in product.productPoint!!) {
                    // Each chip is inflated with tagsGroup only for its layout params. It is
                    // attached only if it passes the length check below.
                    val chip = inflater.inflate(
                        R.layout.item_tag_chip,
                        contract.findViewById(R.id.tagsGroup),
                        false
                    ) as TextView

                    chip.text = tag
                    length += tag.length
                    // Skip tags once their total length exceeds 18 characters
                    if (length > 18) {
                        continue
                    }
                    chipGroup.addView(chip)
                }
            } else {
                chipGroup.visibility = View.GONE
            }
            contract.setOnClickListener {
                // Products with either blocked status open a dialog instead of navigating. Its
                // positive button asks the context to call customer service, and the negative one
                // just dismisses.
                if (product.status == "下架" || product.status == "预售") {
                    val title = if (product.status == "下架") "产品已下架" else "产品预售中"
                    AlertDialog.Builder(it.context)
                        .setTitle(title)
                        .setMessage("如有疑问,请咨询您的专属经纪人,或拨打客服400-0000-000")
                        .setPositiveButton("拨打") { _, _ ->
                            it?.context?.callService()
                        }
                        .setNegativeButton("取消") { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        .show()
                } else {
                    // Navigation is skipped when route is null, but the click is reported either
                    // way. The title joins the product name with the current date as yyyyMMdd, and
                    // order is the 1-based position in the sorted list.
                    product.route?.let { route -> to(route) }
                    report(
                        clickEvent().type("4").content("首页_产品")
                            .title(product.productName + System.currentTimeMillis().toFormatTime("yyyyMMdd"))
                            .order((index + 1).toString()).source(detail.name)
                    )
                }
            }
        }
        // Reports the click before opening the full list as a "link" route. The title is the
        // Detail name, or an empty string when it is null.
        view?.findViewById<TextView>(R.id.tvMore)?.setOnClickListener {
            report(clickEvent().content("首页_查看全部").title(detail.name ?: ""))
            // The storage_id in the H5 link depends on whether hostEnv equals this string built
            // from TEST's ordinal. Both branches use the same host from H_MAP.
            if (HostHijack.hostEnv == "a1b2c3" + HostHijack.Env.TEST.ordinal) {
                to(
                    Route(
                        RouterPath(
                            r_id = HostHijack.H_MAP[HostHijack.hostEnv] +
                                    "/#/insuranceListNew?tab=0&storage_id=962663"
                        ),
                        "link"
                    )
                )
            } else {
                to(
                    Route(
                        RouterPath(
                            r_id = HostHijack.H_MAP[HostHijack.hostEnv] +
                                    "/#/insuranceListNew?tab=0&storage_id=654818"
                        ),
                        "link"
                    )
                )
            }
        }

    }
}
