package com.obsaro.app.qjbclient.run

import stubs.server.MqttBroker
import stubs.server.StubServer

/**
 * Host part: starts the backend stand-in (stubs/server) and the mosquitto broker once per
 * Robolectric sandbox and points the JVM's proxy and trust-store settings at them, so the app's own
 * network code reaches them unchanged.
 */
object Backend {

    /**
     * The server reads broker.port() when it is first used, so the broker is always started before
     * it.
     */
    val broker: MqttBroker by lazy { MqttBroker.start() }

    val server: StubServer by lazy { StubServer.start(0, "127.0.0.1", broker.port()) }

    /**
     * Each Robolectric sandbox (one per graphics mode) loads its own Backend and starts its own
     * stand-in, so each test points the JVM's settings at its sandbox's one.
     */
    fun start(): StubServer = server.also {
        for (scheme in listOf("http", "https")) {
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", it.port().toString())
        }
        // JSSE reads these properties when the default SSL context is first made, so they must be
        // set before the first TLS connection in this JVM.
        System.setProperty("javax.net.ssl.trustStore", it.trustStorePath())
        System.setProperty("javax.net.ssl.trustStorePassword", StubServer.TRUST_STORE_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", StubServer.TRUST_STORE_TYPE)
    }
}
