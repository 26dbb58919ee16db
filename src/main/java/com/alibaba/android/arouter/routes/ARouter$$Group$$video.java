/*
 * Fills the path table for the "video" group with five activities and one provider; the
 * modulevideo root index maps the group name to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrezo.insurance.video.VideoModule;
import com.garrezo.insurance.video.live.ui.LiveActivity;
import com.garrezo.insurance.video.live.ui.LivePreviewActivity;
import com.garrezo.insurance.video.live.ui.ReplayActivity;
import com.garrezo.insurance.video.live.ui.ReservationActivity;
import com.garrezo.insurance.video.swipe.ui.SwipeVideoActivity;

import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For the five activity entries the key has an upper-case last segment while the stored path
    // is all lower-case, e.g. key "/video/LIVE_PREVIEW" against path "/video/live_preview";
    // lookups in this map match the key exactly.
    atlas.put("/video/LIVE_PREVIEW", RouteMeta.build(RouteType.ACTIVITY, LivePreviewActivity.class, "/video/live_preview", "video", null, -1, -2147483648));
    atlas.put("/video/LIVE_REPLAY", RouteMeta.build(RouteType.ACTIVITY, ReplayActivity.class, "/video/live_replay", "video", null, -1, -2147483648));
    atlas.put("/video/LIVE_RESERVE", RouteMeta.build(RouteType.ACTIVITY, ReservationActivity.class, "/video/live_reserve", "video", null, -1, -2147483648));
    atlas.put("/video/LIVE_VIDEO", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/video/live_video", "video", null, -1, -2147483648));
    atlas.put("/video/SWIPE_VIDEO", RouteMeta.build(RouteType.ACTIVITY, SwipeVideoActivity.class, "/video/swipe_video", "video", null, -1, -2147483648));
    // VideoModule also appears in the modulevideo providers index with this path and group, so it
    // is found by path here or by interface name there.
    atlas.put("/video/app", RouteMeta.build(RouteType.PROVIDER, VideoModule.class, "/video/app", "video", null, -1, -2147483648));
  }
}
