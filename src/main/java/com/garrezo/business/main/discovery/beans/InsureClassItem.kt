/*
 * A named, typed group that holds a list of Content entries.
 */
package com.garrezo.business.main.discovery.beans

data class InsureClassItem(val type: String, val name: String, val details: List<Content>)
