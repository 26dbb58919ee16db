/*
 * Ranks connection states by level, where Connected and Connecting share 0.
 */
package com.garrezo.insurance.common.socket

enum class ConnectStatus(val level: Int) {
    Verified(2),
    Open(1),
    Connected(0),
    Connecting(0),
    Canceled(-1),
    Closing(-2),
    Reconnect(-2),
    Closed(-3)
}
