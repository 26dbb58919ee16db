/*
 * Top-level string constants holding router key names for this package.
 */
package com.garrezo.insurance.common.router

const val router_bundle = "bundle_router"
const val router_super = "common_router"
