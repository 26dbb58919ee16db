package com.garrezo.business.main.commodiity.beans

/**
 *    desc   : 省市区
 */

data class LocationItem(
    val city_code: String,
    val country: String,
    val country_code: String,
    val country_name: String,
    val id: String,
    val lat: String,
    val level: String,
    val lng: String,
    val name: String,
    val parent_id: String,
    val pinyin: String,
    val short_name: String,
    val zip_code: String,
    var checked: Boolean = false
)
