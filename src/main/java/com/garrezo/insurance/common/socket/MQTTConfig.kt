/*
 * Holds the broker host, port, credentials, session flag, expiry, tokens and application topic for
 * MQTT.
 */
package com.garrezo.insurance.common.socket

data class MQTTConfig(
    val clean_session: Boolean,
    val client_id: String,
    val expire: Int,
    val host: String,
    val password: String,
    val port: String,
    val token: List<Token>,
    val app_topic: Topic,
    val username: String
)
