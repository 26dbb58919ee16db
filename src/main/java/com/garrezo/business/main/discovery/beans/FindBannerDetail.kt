/*
 * One banner entry: an image, an id and a route that may be null.
 */
package com.garrezo.business.main.discovery.beans

import com.garrezo.insurance.common.router.Route

data class FindBannerDetail(val image: String, val route: Route?, val id: String)
