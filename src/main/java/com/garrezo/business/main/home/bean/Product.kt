package com.garrezo.business.main.home.bean

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

/**
 * 首页产品响应类
 */
data class Product(
    var typeNum: Int,
    var typeHeader: Boolean = false,

    val group_id: String,
    val id: String,
    val image: String,
    val integral: String,
    val introduction: String?,
    @SerializedName("jump_detail")
    val jumpDetail: String?,
    val jump_second_id: String?,
    val jump_type_id: String? ,//保险-原生 1外链 2产品详情 3 H5链接 0ORC 1车险 2寿险
    val manage_type: String?,//企业：1自营 2外挂，个人：11个险 12 银保 13 团险
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("product_point")
    val productPoint: List<String>?,
    @SerializedName("product_price")
    val productPrice: String,
    @SerializedName("product_type")
    val productType: String,//保险类型0车险 40百万医疗 50重疾险 60意外 70寿险 0特约商户 1小额钱包 2普惠贷款 3为您精选
    //6 运营活动类型
    val route: Route?,
    @SerializedName("insurer_id")
    val insurerId: String,
    @SerializedName("insurer_name")
    val insurerName: String,
    val status: String,
    val description: String?
)
