/*
 * Common service contract plus one getBaseActivity method returning Unit.
 */
package com.sina.app_common.service

import com.garrezo.insurance.common.router.service.ICommonService

interface ITestService : ICommonService {
    fun getBaseActivity()

}
