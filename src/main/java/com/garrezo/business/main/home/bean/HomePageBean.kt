/*
 * Holds one home page section, made of a type string and its detail entries.
 */
package com.garrezo.business.main.home.bean

data class HomePageBean(
    val details: List<Detail>,

    val type: String
)
