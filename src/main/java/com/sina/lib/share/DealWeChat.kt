/*
 * A DealStrategy implementation; its share method has an empty body.
 */
package com.sina.lib.share

class DealWeChat : DealStrategy {

    override fun share(shareModel: ShareInfoModel) {
    }
}
