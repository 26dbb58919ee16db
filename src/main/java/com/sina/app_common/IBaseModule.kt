/*
 * Supplies a default init that only logs moduleName, tagged "moduleName", for implementing
 * modules.
 */
package com.sina.app_common

import android.content.Context
import android.util.Log
import com.garrezo.insurance.common.router.service.ICommonModule

interface IBaseModule : ICommonModule {
    override fun init(context: Context?) {
        Log.i("moduleName", moduleName);
    }
}
