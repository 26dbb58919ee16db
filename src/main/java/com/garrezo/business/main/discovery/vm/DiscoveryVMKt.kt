/*
 * Type keys that identify discovery sections: bottom banner, content group, live.
 */
package com.garrezo.business.main.discovery.vm

const val KEY_TYPE_BOTTOM_BANNER = "banner02" // 底部banner type

const val KEY_TYPE_CONTENT_GROUP = "content_group" // 分组

const val KEY_TYPE_LIVE = "live"
