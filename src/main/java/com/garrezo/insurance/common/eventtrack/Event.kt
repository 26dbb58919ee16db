/*
 * Pairs an event name with the JSON object holding its tracked properties.
 */
package com.garrezo.insurance.common.eventtrack

import org.json.JSONObject

data class Event(val eventName: String, val props: JSONObject)
