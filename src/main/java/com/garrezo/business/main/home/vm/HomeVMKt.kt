/*
 * String constants naming home page section types, kept at top level so code in this package can
 * compare section type strings against them.
 */
package com.garrezo.business.main.home.vm

const val SECTION_CLASS_LIST = "class_list"
const val SECTION_TOP_BANNER = "top_banner"     // 顶部轮播图
const val SECTION_KING_BANNER = "king_banner"
const val SECTION_PLANE_BANNER = "plan_banner"
const val SECTION_BOTTOM_BANNER = "bottom_banner"// 底部轮播图
const val SECTION_GROUPS = "groups"             // 分组
const val SECTION_RECOMMENDS = "recommends"     // 推荐
const val SECTION_VIDEOS = "videos"             // 视频
