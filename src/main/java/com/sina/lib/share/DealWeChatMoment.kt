/*
 * Implements DealStrategy with a share method that has no statements.
 */
package com.sina.lib.share

class DealWeChatMoment : DealStrategy {
    override fun share(shareModel: ShareInfoModel) {
    }
}
