/*
 * Tells an ad entry from a topic entry: true when ad is set.
 */
package com.garrezo.business.main.discovery.vm

fun TopicComposeBean.isAd(): Boolean {
    return ad != null
}
