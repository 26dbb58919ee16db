/*
 * Lets a view receive the ShareAllocate that carries out its sharing.
 */
package com.sina.lib.share

interface IShareView {

    fun setSharePresenter(shareAllocate: ShareAllocate)
}
