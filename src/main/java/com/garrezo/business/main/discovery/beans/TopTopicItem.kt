/*
 * Holds one typed, named group of top topics with its detail entries.
 */
package com.garrezo.business.main.discovery.beans

data class TopTopicItem(
    val type: String,
    val name: String,
    val details: List<TopTopicDetail>
)
