/*
 * Lets the router find VideoModule by the name of the interface it serves.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.garrezo.insurance.video.VideoModule;

import java.util.Map;

public class ARouter$$Providers$$modulevideo implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keyed by the interface's fully qualified name; the metadata equals the "/video/app" route
    // entry.
    providers.put("com.sina.app_common.IBaseModule", RouteMeta.build(RouteType.PROVIDER, VideoModule.class, "/video/app", "video", null, -1, -2147483648));
  }
}
