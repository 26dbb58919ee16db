/*
 * Extensions that sort an ApiResponse into success, content or error; the JvmName variants expose
 * the same checks to Java under distinct names.
 */
@file:JvmName("BaseWrapperKt")

package com.sina.lib.network

import com.garrezo.lib.ext.SpecialStatus

fun <T> ApiResponse<T>.isSuccessful(): Boolean {
    return code == 0
}

/**
 * Success alone is not enough: a ListBean or PageBean payload needs a non-empty inner list, any
 * other payload just non-null.
 */
fun <T> ApiResponse<T>.hasContent(): Boolean = when (data) {
    is ListBean<*> -> isSuccessful() && data.list.isNotEmpty()
    is PageBean<*> -> isSuccessful() && data.data.isNotEmpty()
    else -> isSuccessful() && data != null
}

/**
 * Example: code 0 with a PageBean whose data list is empty gives NO_CONTENT; any non-zero code
 * gives ERROR.
 */
val ApiResponse<*>.specialStatus: SpecialStatus
    get() {
        return if (isSuccessful()) {
            if (hasContent()) {
                SpecialStatus.NORMAL
            } else {
                SpecialStatus.NO_CONTENT
            }
        } else {
            SpecialStatus.ERROR
        }
    }

val ApiResponse<*>.isSuccessful: Boolean
    @JvmName("isSuccessfulOf") get() = isSuccessful()

val ApiResponse<*>.hasContent: Boolean
    @JvmName("hasContentNow") get() = hasContent()

@JvmName("hasContentOf")
fun <T> hasContent(response: ApiResponse<T>): Boolean = response.hasContent()

@JvmName("specialStatusOf")
fun ApiResponse<*>.getSpecialStatus(): SpecialStatus = specialStatus

@JvmName("specialStatusOfResponse")
fun getSpecialStatus(response: ApiResponse<*>): SpecialStatus = response.specialStatus
