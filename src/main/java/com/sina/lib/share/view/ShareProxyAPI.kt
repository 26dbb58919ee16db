/*
 * Contract for a share proxy: share to a WeChat chat or to Moments, or show a share dialog through
 * a FragmentManager.
 */
package com.sina.lib.share.view

import android.content.Context
import androidx.fragment.app.FragmentManager

interface ShareProxyAPI {

    fun share2WechatSession(context: Context?)
    fun share2WechatMoment(context: Context?)
    fun showDialog(fm: FragmentManager?)
}
