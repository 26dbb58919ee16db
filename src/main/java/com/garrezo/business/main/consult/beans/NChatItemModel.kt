/*
 * Chat list row for a multi-type adapter; itemType returns type, so type picks the row layout.
 */
package com.garrezo.business.main.consult.beans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class NChatItemModel(
    val type: Int,
    val title: String,
    val content: String,
    val time: String,
    val id: String,
    val image: String
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
