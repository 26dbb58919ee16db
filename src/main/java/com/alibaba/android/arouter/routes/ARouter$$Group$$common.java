/*
 * Fills the path table for the "common" group with three activity routes; loadInto only adds to
 * the given map, so a path already present is replaced by the new RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrezo.insurance.common.change.DebugSummaryActivity;
import com.garrezo.insurance.common.change.EnvChangeActivity;
import com.garrezo.insurance.common.change.RouterActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument matches the first path segment, "common", which is how the router picks
    // the group that holds this path.
    atlas.put("/common/env", RouteMeta.build(RouteType.ACTIVITY, EnvChangeActivity.class, "/common/env", "common", null, -1, -2147483648));
    atlas.put("/common/quick", RouteMeta.build(RouteType.ACTIVITY, RouterActivity.class, "/common/quick", "common", null, -1, -2147483648));
    atlas.put("/common/summary", RouteMeta.build(RouteType.ACTIVITY, DebugSummaryActivity.class, "/common/summary", "common", null, -1, -2147483648));
  }
}
