/*
 * An ARouter provider for showing the login dialog, with both arguments defaulted.
 */
package com.garrezo.insurance.common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface ICommonService : IProvider{

    fun showLoginDialog(isLogin :Boolean = true, wxCode: String? = null)
}
