/*
 * Serializable holder for one token string, which starts out empty.
 */
package com.garrezo.insurance.common.onekey

import java.io.Serializable

class OkTokenModel : Serializable {
    var token: String = ""
}
