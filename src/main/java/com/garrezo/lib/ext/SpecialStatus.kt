/*
 * Five page states; the enum carries no fields, so each value is only a marker.
 */
package com.garrezo.lib.ext

/**
 * 页面特殊状态：presentSpecialState 按它显示加载中、空、错误或恢复正常。
 */
enum class SpecialStatus {
    NORMAL, LOADING, NO_CONTENT, ERROR, OTHER
}
