/*
 * A named, typed banner group that holds its list of FindBannerDetail entries.
 */
package com.garrezo.business.main.discovery.beans

data class FindBannerItem(val type: String, val name: String, val details: List<FindBannerDetail>)
