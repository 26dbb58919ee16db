/*
 * Builds analytics events and sends them through the Sensors Analytics SDK. A caller starts from
 * create or one of the named starters, chains setters that each put one key into the event's props
 * and return the same Event, then calls report. Reporting stamps whether the event's content
 * string has been seen before and whether the user is logged in, then tracks the event.
 * writeReportLog and readReportLog save the seen-content list to a file so first-time flags carry
 * across restarts; readReportLog must run before reporting for that to hold.
 */
@file:JvmName("EventKt")

package com.garrezo.insurance.common.eventtrack

import android.content.Context
import android.util.Log

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.garrezo.insurance.common.user.UserSystem

import java.io.File

import org.json.JSONObject

/**
 * When this is null, the no-argument report silently drops the event, so it must be set before any
 * report call.
 */
var reporterContext: Context? = null
/**
 * Content strings already reported in this process, plus any loaded by readReportLog; membership
 * alone decides the first-time flag.
 */
private val logs = mutableListOf<String>()
private const val LOG_FILE_NAME = "report_first_log.txt"

/**
 * optString yields an empty string when the key is absent, and report treats that as no content.
 */
fun Event.getContent() = props.optString(MSG_KEY_CONTENT)

/**
 * Accepts both the "1" string written by isFirst(Boolean) and a JSON boolean true.
 */
fun Event.isFirst() = props.optString(MSG_KET_IS_FIRST) == "1" || props.optBoolean(MSG_KET_IS_FIRST)

fun visitEvent() = create(EVENT_VISIT)

fun leaveEvent() = create(EVENT_LEAVE)

fun clickEvent() = create(EVENT_CLICK)

fun appStartEvent() = create(EVENT_APP_START)

/**
 * Each call gets a new empty JSONObject, so events built separately never share properties.
 */
fun create(eventName: String) = Event(eventName, JSONObject())

/**
 * Setters change props in place and return the same Event; a second put under the same key
 * replaces the first value.
 */
infix fun Event.content(content: String): Event {
    props.put(MSG_KEY_CONTENT, content)
    return this
}

infix fun Event.title(title: String): Event {
    props.put(MSG_KEY_TITLE, title)
    return this
}

/**
 * Null or empty ids are skipped and leave any earlier value, while most other setters write
 * unconditionally.
 */
fun Event.id(id: String?): Event {
    if (id.isNullOrEmpty()) return this
    props.put(MSG_KEY_ID, id)
    return this
}

infix fun Event.type(type: String): Event {
    props.put(MSG_KEY_TYPE, type)
    return this
}

fun Event.source(source: String?): Event {
    if (source.isNullOrEmpty()) return this
    props.put(MSG_KEY_SOURCE, source)
    return this
}

infix fun Event.order(order: String): Event {
    props.put(MSG_KEY_ORDER, order)
    return this
}

/**
 * Flags are stored as "1"/"0" strings; report overwrites this key with the current login state, so
 * a value set here does not reach the SDK.
 */
fun Event.isLogin(isLogin: Boolean): Event {
    props.put(MSG_KEY_LOGIN, if (isLogin) "1" else "0")
    return this
}

fun Event.isPush(param: Boolean): Event {
    props.put(MSG_KEY_ISPUSH, if (param) "1" else "0")
    return this
}

fun Event.pushTitle(param: String): Event {
    props.put(MSG_KEY_PUSH_TITLE, param)
    return this
}

fun Event.pushContent(param: String): Event {
    props.put(MSG_KEY_PUSH_CONTENT, param)
    return this
}

fun Event.isHot(param: Boolean): Event {
    props.put(MSG_KEY_IS_HOT, if (param) "1" else "0")
    return this
}

fun Event.jumpID(param: String): Event {
    props.put(MSG_KEY_JUMP_ID, param)
    return this
}

fun Event.jumpType(param: String): Event {
    props.put(MSG_KEY_JUMP_TYPE, param)
    return this
}

fun Event.isFirst(isFirst: Boolean): Event {
    props.put(MSG_KET_IS_FIRST, if (isFirst) "1" else "0")
    return this
}

fun Event.param(param: String): Event {
    props.put(MSG_KET_CUSTOM_PARAMS, param)
    return this
}

fun Event.param2(param: String): Event {
    props.put(MSG_KET_CUSTOM_PARAMS2, param)
    return this
}

fun Event.wx_openid(param: String): Event {
    props.put(MSG_KET_WX_OPENID, param)
    return this
}

fun Event.wx_uid(param: String): Event {
    props.put(MSG_KET_WX_UID, param)
    return this
}

fun Event.notice_id(param: String): Event {
    props.put(MSG_KET_NOTICE_ID, param)
    return this
}

fun Event.v1_page_title(param: String): Event {
    props.put(MSG_KET_V1_PAGE_TITLE, param)
    return this
}

fun Event.v1_lcs_id(param: String): Event {
    props.put(MSG_KET_V1_LCS_ID, param)
    return this
}

fun Event.v1_lcs_name(param: String): Event {
    props.put(MSG_KET_V1_LCS_NAME, param)
    return this
}

fun Event.v1_room_no(param: String): Event {
    props.put(MSG_KET_V1_ROOM_NO, param)
    return this
}

fun Event.visit_time(param: String): Event {
    props.put(MSG_KET_VISIT_TIME, param)
    return this
}

// 参数不写入事件属性
fun Event.sport_name(param: String): Event {
    return this
}

fun Event.v1_visit_client(param: String): Event {
    props.put(MSG_KET_V1_VISIT_CLIENT, param)
    return this
}

fun Event.v1_visit_sign(param: String): Event {
    props.put(MSG_KET_V1_VISIT_SIGN, param)
    return this
}

fun Event.leave_time(param: String): Event {
    props.put(MSG_KET_LEAVE_TIME, param)
    return this
}

fun Event.access_time(param: String): Event {
    props.put(MSG_KET_ACCESS_TIME, param)
    return this
}

/**
 * Uses the shared context; if it is null the event is dropped with no log.
 */
fun Event.report() {
    report(reporterContext ?: return)
}

/**
 * The JvmName is needed because this wrapper and the Event.report extension would otherwise
 * compile to the same JVM signature; the same holds for each xxxOf wrapper below.
 */
@JvmName("reportOf")
fun report(event: Event) = event.report()

@JvmName("contentOf")
fun content(event: Event, content: String) = event.content(content)

@JvmName("titleOf")
fun title(event: Event, title: String) = event.title(title)

@JvmName("typeOf")
fun type(event: Event, type: String) = event.type(type)

@JvmName("orderOf")
fun order(event: Event, order: String) = event.order(order)

@JvmName("idOf")
fun id(event: Event, id: String?) = event.id(id)

@JvmName("isLoginOf")
fun isLogin(event: Event, isLogin: Boolean) = event.isLogin(isLogin)

@JvmName("wx_openidOf")
fun wx_openid(event: Event, param: String) = event.wx_openid(param)

@JvmName("wx_uidOf")
fun wx_uid(event: Event, param: String) = event.wx_uid(param)

@JvmName("notice_idOf")
fun notice_id(event: Event, param: String) = event.notice_id(param)

@JvmName("v1_page_titleOf")
fun v1_page_title(event: Event, param: String) = event.v1_page_title(param)

@JvmName("v1_lcs_idOf")
fun v1_lcs_id(event: Event, param: String) = event.v1_lcs_id(param)

@JvmName("v1_lcs_nameOf")
fun v1_lcs_name(event: Event, param: String) = event.v1_lcs_name(param)

@JvmName("v1_room_noOf")
fun v1_room_no(event: Event, param: String) = event.v1_room_no(param)

@JvmName("visit_timeOf")
fun visit_time(event: Event, param: String) = event.visit_time(param)

@JvmName("sport_nameOf")
fun sport_name(event: Event, param: String) = event.sport_name(param)

@JvmName("v1_visit_clientOf")
fun v1_visit_client(event: Event, param: String) = event.v1_visit_client(param)

@JvmName("v1_visit_signOf")
fun v1_visit_sign(event: Event, param: String) = event.v1_visit_sign(param)

@JvmName("leave_timeOf")
fun leave_time(event: Event, param: String) = event.leave_time(param)

@JvmName("access_timeOf")
fun access_time(event: Event, param: String) = event.access_time(param)

/**
 * A blank event name is logged as a warning and nothing is tracked.
 */
fun Event.report(context: Context) {
    if (eventName.isEmpty()) {
        Log.w("report", "eventName必须设置")
        return
    }
    // E.g. the first event with content "banner_1" gets v1_isfirst "1" and the content is
    // recorded; the next one gets "0". Events without content keep whatever flag the caller set.
    if (getContent().isNotEmpty()) {
        if (!logs.contains(getContent())) {
            isFirst(true)
            logs.add(getContent())
        } else {
            isFirst(false)
        }
    }

    isLogin(UserSystem.isLogin())

    // The SDK receives this event's own props, already changed by the steps above, so reporting
    // the same Event twice marks the second as not first.
    SensorsDataAPI.sharedInstance(context).track(eventName, props)
}

/**
 * Joins the entries with '|', e.g. ["a","b"] becomes "a|b"; an empty list writes an empty file.
 */
fun writeReportLog(context: Context) {
    val file = File(context.getExternalFilesDir(null), LOG_FILE_NAME)
    val sb = StringBuilder()
    logs.forEach {
        sb.append("$it|")
    }
    if (sb.isNotEmpty() && sb.last() == '|') {
        sb.deleteCharAt(sb.length - 1)
    }
    // Replaces the whole file on each call.
    file.writeText(sb.toString())
}

/**
 * Adds to the in-memory list without clearing it; an empty file splits into one empty string,
 * which report never matches because it only checks non-empty content.
 */
fun readReportLog(context: Context) {
    val file = File(context.getExternalFilesDir(null), LOG_FILE_NAME)
    if (file.exists()) {
        val result = file.readBytes().toString(Charsets.UTF_8)
        logs.addAll(result.split("|"))
    }
}
