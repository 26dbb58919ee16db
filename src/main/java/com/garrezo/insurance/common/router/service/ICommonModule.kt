/*
 * An ARouter provider whose default init logs moduleName under tag "moduleName", so implementers
 * need only supply that name.
 */
package com.garrezo.insurance.common.router.service

import android.content.Context
import android.util.Log

import com.alibaba.android.arouter.facade.template.IProvider

/*
 * 模块初始化时输出模块名
 */
interface ICommonModule : IProvider{

    val moduleName :String

    override fun init(context: Context?) {
        Log.i("moduleName",moduleName)

    }
}
