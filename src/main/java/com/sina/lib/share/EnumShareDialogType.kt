/*
 * Lists share dialog variants, each carrying an integer channel from 0 to 2.
 */
package com.sina.lib.share

enum class EnumShareDialogType(val channel:Int) {
    ALL(0),
    HAS_COPY(1),
    HAS_LINK(2),
}
