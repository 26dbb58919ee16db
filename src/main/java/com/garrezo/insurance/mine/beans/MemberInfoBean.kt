/*
 * Wraps the list of family members as one response object.
 */
package com.garrezo.insurance.mine.beans

data class MemberInfoBean(
    val family: List<Member>
)
