/*
 * Pairs a share event with a strategy; options matches by equality.
 */
package com.sina.lib.share

class DealContext(private val type: EnumShareEvent, val deal: DealStrategy) {

    fun options(type: EnumShareEvent): Boolean {
        return this.type == type
    }
}
