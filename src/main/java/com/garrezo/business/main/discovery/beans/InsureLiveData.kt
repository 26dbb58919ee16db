/*
 * A named, typed live section that holds its list of LiveDetail entries.
 */
package com.garrezo.business.main.discovery.beans

data class InsureLiveData(val details: List<LiveDetail>, val name: String, val type: String)
