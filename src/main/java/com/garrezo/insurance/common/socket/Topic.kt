package com.garrezo.insurance.common.socket

/**
 * Neither list has a default, so both must be supplied, even when empty.
 */
data class Topic(val R: List<TopicItem>, val W: List<TopicItem>) {


}
