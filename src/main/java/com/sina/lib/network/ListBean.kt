/*
 * Payload holding one list; hasContent treats an empty list as no content.
 */
package com.sina.lib.network

data class ListBean<T>(val list: List<T>)
