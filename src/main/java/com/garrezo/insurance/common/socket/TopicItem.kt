/*
 * Pairs a topic name with an integer qos level, compared by value.
 */
package com.garrezo.insurance.common.socket

data class TopicItem(val name: String, val qos: Int)
