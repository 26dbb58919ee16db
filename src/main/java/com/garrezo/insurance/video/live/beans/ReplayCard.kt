/*
 * Plain value holder for a replay entry; it is not Parcelable.
 */
package com.garrezo.insurance.video.live.beans

import com.garrezo.insurance.common.router.Route

data class ReplayCard(val image: String?, val name: CharSequence, val route: Route?, val time: String) {
}
