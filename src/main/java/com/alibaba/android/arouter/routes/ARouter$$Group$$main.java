/*
 * Fills the path table for the "main" group with sixteen routes: fourteen open activities, and
 * two, "/main/discovery" and "/main/service", resolve to fragments. Each key is identical to the
 * path stored in its RouteMeta. All entries share the group "main", a null parameter map, priority
 * -1 and Integer.MIN_VALUE as extra, so only the type, class and path change from entry to entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrezo.business.main.HomeActivity;
import com.garrezo.business.main.commodiity.ui.CommodityDetailActivity;
import com.garrezo.business.main.commodiity.ui.OrderDetailActivity;
import com.garrezo.business.main.commodiity.ui.OrderListActivity;
import com.garrezo.business.main.consult.ConsultActivity;
import com.garrezo.business.main.discovery.ui3.DiscoveryFragment3;
import com.garrezo.business.main.discovery.ui3.HotRecommendActivity;
import com.garrezo.business.main.discovery.ui3.InsureClassActivity;
import com.garrezo.business.main.discovery.ui3.LiveSquareActivity;
import com.garrezo.business.main.discovery.ui3.TopTopic2Activity;
import com.garrezo.business.main.discovery.ui3.TopTopicActivity;
import com.garrezo.business.main.home.ui.InsurListActivity;
import com.garrezo.business.main.notice.ui.NoticeActivity;
import com.garrezo.business.main.vip.ui.ServiceVipFragment;
import com.garrezo.business.main.vip.ui.VipCenterActivity;
import com.garrezo.business.main.web.LinkDetailActivity;

import java.util.Map;

/**
 * Its single method receives the router's path map, reads nothing from it and keeps no state, so
 * calling it twice just rewrites the same sixteen entries.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/commodity_detail", RouteMeta.build(RouteType.ACTIVITY, CommodityDetailActivity.class, "/main/commodity_detail", "main", null, -1, -2147483648));
    atlas.put("/main/counselor", RouteMeta.build(RouteType.ACTIVITY, ConsultActivity.class, "/main/counselor", "main", null, -1, -2147483648));
    // RouteType.FRAGMENT makes navigation to this path return a fragment instance rather than
    // start an activity, so the caller must place it in a host itself.
    atlas.put("/main/discovery", RouteMeta.build(RouteType.FRAGMENT, DiscoveryFragment3.class, "/main/discovery", "main", null, -1, -2147483648));
    atlas.put("/main/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/main/home", "main", null, -1, -2147483648));
    atlas.put("/main/hot_recommend", RouteMeta.build(RouteType.ACTIVITY, HotRecommendActivity.class, "/main/hot_recommend", "main", null, -1, -2147483648));
    atlas.put("/main/insure_class", RouteMeta.build(RouteType.ACTIVITY, InsureClassActivity.class, "/main/insure_class", "main", null, -1, -2147483648));
    atlas.put("/main/insure_list", RouteMeta.build(RouteType.ACTIVITY, InsurListActivity.class, "/main/insure_list", "main", null, -1, -2147483648));
    atlas.put("/main/live_square", RouteMeta.build(RouteType.ACTIVITY, LiveSquareActivity.class, "/main/live_square", "main", null, -1, -2147483648));
    atlas.put("/main/notice", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/main/notice", "main", null, -1, -2147483648));
    atlas.put("/main/order_detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/main/order_detail", "main", null, -1, -2147483648));
    atlas.put("/main/order_list", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/main/order_list", "main", null, -1, -2147483648));
    atlas.put("/main/service", RouteMeta.build(RouteType.FRAGMENT, ServiceVipFragment.class, "/main/service", "main", null, -1, -2147483648));
    // The two paths "/main/topic_square" and "/main/topic_square2" lead to two different activity
    // classes; a caller picks the screen only by the path it requests.
    atlas.put("/main/topic_square", RouteMeta.build(RouteType.ACTIVITY, TopTopicActivity.class, "/main/topic_square", "main", null, -1, -2147483648));
    atlas.put("/main/topic_square2", RouteMeta.build(RouteType.ACTIVITY, TopTopic2Activity.class, "/main/topic_square2", "main", null, -1, -2147483648));
    atlas.put("/main/vip_center", RouteMeta.build(RouteType.ACTIVITY, VipCenterActivity.class, "/main/vip_center", "main", null, -1, -2147483648));
    // No entry depends on order: all keys are distinct, so the sixteen puts give the same map in
    // any order.
    atlas.put("/main/web", RouteMeta.build(RouteType.ACTIVITY, LinkDetailActivity.class, "/main/web", "main", null, -1, -2147483648));
  }
}
