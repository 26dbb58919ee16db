/*
 * Contract each share strategy implements: one call taking the share model.
 */
package com.sina.lib.share

interface DealStrategy {
    fun share(shareModel: ShareInfoModel)
}
