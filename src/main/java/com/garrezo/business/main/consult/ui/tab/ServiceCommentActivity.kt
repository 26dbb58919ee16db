/*
 * Shows the counsellor passed in the "counsellor_info" extra, counts comment characters as they
 * are typed, and submits the star rating and trimmed comment through
 * MyCounsellorVM.scoreCounsellor. The confirm button stays disabled while a request is out.
 * scoreStatus then either finishes with RESULT_OK or enables the button again for another try.
 */
package com.garrezo.business.main.consult.ui.tab

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.beans.CounsellorBean
import com.garrezo.business.main.consult.vm.MyCounsellorVM
import com.garrezo.business.main.databinding.ActivityServiceCommentBinding
import com.garrezo.insurance.common.base.BaseBindingActivity
import com.garrezo.insurance.common.utils.toast

/**
 * 服务评价：给我的顾问打分并写评价（counselorRemark），成功后以 RESULT_OK 返回我的顾问页。
 */
class ServiceCommentActivity : BaseBindingActivity<ActivityServiceCommentBinding>() {

    private val counsellorVM by lazy { ViewModelProvider(this).get(MyCounsellorVM::class.java) }

    override fun createViewBinding() = ActivityServiceCommentBinding.inflate(layoutInflater)

    override fun initData() {
        // May be null; the header then stays as laid out, and the score is sent with an empty
        // salesman number.
        val counsellor = intent.getParcelableExtra<CounsellorBean>("counsellor_info")
        viewBinding?.run {
            counsellor?.let {
                atvSellerName.text = it.name
                atvSellerBrief.text = "从业${it.workYear}年｜为您服务${it.serviceTime}天"
                ImageLoadFactory.imageLoader.loadImage(
                    aivSellerIcon,
                    it.image,
                    ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans),
                    R.drawable.ic_counsellor_default_header
                )
            }
            aivClose.setOnClickListener { finish() }
            atvNum.text = "0/$MAX_COMMENT"
            // Counts characters before trimming, so a typed "  ab " shows 5/200 though only 2
            // characters are sent.
            aetComment.doAfterTextChanged { atvNum.text = "${it?.length ?: 0}/$MAX_COMMENT" }
            atvConfirm.setOnClickListener {
                // Disabled first so that repeated taps cannot send a second score before
                // scoreStatus answers.
                atvConfirm.isEnabled = false
                // The rating goes out as the text of a float, so 4 stars is sent as "4.0".
                counsellorVM.scoreCounsellor(
                    counsellor?.salesmanNo ?: "",
                    aetComment.text?.toString()?.trim() ?: "",
                    arbService.rating.toString()
                )
            }
            counsellorVM.scoreStatus.observe(this@ServiceCommentActivity) {
                // Only true counts as success; false and null both enable the button again.
                if (it == true) {
                    toast("评价成功")
                    setResult(RESULT_OK)
                    finish()
                } else {
                    atvConfirm.isEnabled = true
                    toast("评价失败，请稍后重试")
                }
            }
        }
    }

    companion object {
        /** 评价字数上限（layout 的 maxLength 同此） */
        const val MAX_COMMENT = 200
    }
}
