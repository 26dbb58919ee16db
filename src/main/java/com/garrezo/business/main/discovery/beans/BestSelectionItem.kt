/*
 * Data class grouping BestSectionDetail entries under a type and a name.
 */
package com.garrezo.business.main.discovery.beans

data class BestSelectionItem(
    val type: String,
    val name: String,
    val details: List<BestSectionDetail>
)
