/*
 * Each flag is true when the matching field of a TopicSquareItem is non-null.
 */
package com.garrezo.business.main.discovery.ui3

val TopicSquareItem.isAd: Boolean
    get() = this.ad != null

val TopicSquareItem.isLabel: Boolean
    get() = this.label != null

val TopicSquareItem.isHotList: Boolean
    get() = this.hotRecommendList != null
