/*
 * Picks the first entry in r whose name contains the room path, else null.
 */
@file:JvmName("OkSocketManager2Kt")

package com.garrezo.insurance.common.socket

fun Topic.roomR(): TopicItem? = r.firstOrNull { it.name.contains("jkx_dev_appim/im/room") }
