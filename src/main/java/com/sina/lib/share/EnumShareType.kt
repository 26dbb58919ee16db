package com.sina.lib.share

/**
 * Selects which WeChat path ShareAllocate takes for a model.
 */
enum class EnumShareType(val channel: Int) {
    LINK(0),// 链接
    PIC(1),// 图片
    MINIPRO(2),// 小程序
}
