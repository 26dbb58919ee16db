/*
 * Fills the path table for the "app" group with two activity routes and one fragment route, keyed
 * by path, so the router can resolve "/app/..." requests to a class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrezo.insurance.GuideActivity;
import com.garrezo.insurance.SplashFragment;
import com.garrezo.insurance.de.PushTokenDebugActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry here uses its key as the stored path, "app" as the group, no parameter map,
    // priority -1 and Integer.MIN_VALUE as the extra value.
    atlas.put("/app/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/app/guide", "app", null, -1, -2147483648));
    atlas.put("/app/push", RouteMeta.build(RouteType.ACTIVITY, PushTokenDebugActivity.class, "/app/push", "app", null, -1, -2147483648));
    atlas.put("/app/splash", RouteMeta.build(RouteType.FRAGMENT, SplashFragment.class, "/app/splash", "app", null, -1, -2147483648));
  }
}
