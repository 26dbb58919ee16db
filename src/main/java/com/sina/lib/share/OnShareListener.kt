/*
 * Callback told which share event a ShareAllocate action is starting.
 */
package com.sina.lib.share

interface OnShareListener {
    fun onShare(type: EnumShareEvent)
}
