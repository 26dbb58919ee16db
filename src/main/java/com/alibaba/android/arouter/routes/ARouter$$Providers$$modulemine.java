/*
 * Lets the router find MineModule by the name of a service interface.
 */
package com.alibaba.android.arouter.routes;

import com.MineModule;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$modulemine implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Lookups by interface use this fully qualified name as the key; the metadata matches the
    // "/mine/app" route entry.
    providers.put("com.garrezo.insurance.common.router.service.ICommonService", RouteMeta.build(RouteType.PROVIDER, MineModule.class, "/mine/app", "mine", null, -1, -2147483648));
  }
}
