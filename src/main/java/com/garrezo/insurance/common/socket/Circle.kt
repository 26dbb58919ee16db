/*
 * Holds one circle's id, connection level, rejoin count and optional MQTT configuration.
 */
package com.garrezo.insurance.common.socket

data class Circle(
    val id: String,
    /*
    * 连接状态，取值为 ConnectStatus.level
    * */
    @Volatile
    var status: Int = ConnectStatus.Canceled.level,
    /*
    *加入圈的次数
    * */
    var rejoinCount: Int = 0,
    var config: MQTTConfig? = null
)
