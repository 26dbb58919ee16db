/*
 * Fills the path table for the "mine" group with four activities, one fragment and one provider,
 * keyed by path.
 */
package com.alibaba.android.arouter.routes;

import com.MineModule;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrezo.insurance.mine.set.AccountManagerActivity;
import com.garrezo.insurance.mine.set.RelatedProtocolActivity;
import com.garrezo.insurance.mine.set.SettingActivity;
import com.garrezo.insurance.mine.ui.rrMineFragment2;
import com.garrezo.insurance.mine.user.LoginActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/account", RouteMeta.build(RouteType.ACTIVITY, AccountManagerActivity.class, "/mine/account", "mine", null, -1, -2147483648));
    // RouteType.PROVIDER registers MineModule as a service reachable by this path; the modulemine
    // providers index lists the same class and path under an interface name, so both lookups reach
    // one class.
    atlas.put("/mine/app", RouteMeta.build(RouteType.PROVIDER, MineModule.class, "/mine/app", "mine", null, -1, -2147483648));
    atlas.put("/mine/home2", RouteMeta.build(RouteType.FRAGMENT, rrMineFragment2.class, "/mine/home2", "mine", null, -1, -2147483648));
    atlas.put("/mine/protocol", RouteMeta.build(RouteType.ACTIVITY, RelatedProtocolActivity.class, "/mine/protocol", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/setting", "mine", null, -1, -2147483648));
    // The key is "/mine/wxLogin" with a capital L while the stored path is "/mine/wxlogin"; the
    // strings differ, so a lookup in this map must use the key's spelling.
    atlas.put("/mine/wxLogin", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/mine/wxlogin", "mine", null, -1, -2147483648));
  }
}
