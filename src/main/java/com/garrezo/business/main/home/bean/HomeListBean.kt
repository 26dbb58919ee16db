/*
 * Holds the home page content as an ordered list of page sections.
 */
package com.garrezo.business.main.home.bean

data class HomeListBean(
    val list: List<HomePageBean>
)
