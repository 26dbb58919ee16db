package com.garrezo.business.main.web

/**
 * WeChat H5 payment pages (wx.tenpay.com) hand over to the WeChat app; going back through the
 * history skips them, or they would start the payment again.
 */
class WXH5PayHandler {
    companion object {
        private const val WX_H5_PAY_HOST = "wx.tenpay.com"

        /**
         * A substring match: any URL containing the host counts, and null never does.
         */
        @JvmStatic
        fun isWXH5Pay(url: String?): Boolean = url?.contains(WX_H5_PAY_HOST) == true
    }
}
