package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table for this module; it maps the "mine" group name to the class that loads that group's
 * routes.
 */
public class ARouter$$Root$$modulemine implements IRouteRoot {
  /**
   * Registers this module's "mine" group so that its routes load only when a path in that group is
   * first used.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Map.put replaces any earlier value, so another root registering "mine" would leave this
    // group class unreachable.
    routes.put("mine", ARouter$$Group$$mine.class);
  }
}
