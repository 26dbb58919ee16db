/*
 * Gson model for a content detail: text, images, size and video fields, an optional route and
 * nested Product and ClassItem lists. Only name, products, list and route are declared nullable.
 */
package com.garrezo.business.main.home.bean

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

data class Detail(
        val content: String,
        @SerializedName("cover_images")
        val coverImages: String,
        val height: String,
        val id: String,
        val image: String,
        val name: String?,
        val products: List<Product>?,
        @SerializedName("list")
        val list: List<ClassItem>?,
        val route: Route?,
        val show_frequency: String,
        val show_num: String,
        val title: String,
        val type: String,
        val video_duration: String,
        @SerializedName("video_id")
        val videoId: String,
        val width: String
)
