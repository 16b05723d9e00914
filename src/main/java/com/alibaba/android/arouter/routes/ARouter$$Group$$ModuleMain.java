/*
 * Registers the ten activity routes of group ModuleMain in ARouter's route map. ARouter$$Root$$app
 * maps the group name to this class, and ARouter calls loadInto when a /ModuleMain path is first
 * needed. Each key equals the path given to RouteMeta.build. Several paths differ from their class
 * names, so navigation must use the path strings exactly as written here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravora.modulemain.mvpdisplay.activity.DoorbellDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35DualCameraDeviceDisplayActivity;
import com.bravora.modulemain.alertmessage.AlertMessageHeadGalleryActivity;
import com.bravora.modulemain.alertmessage.AlertMessageDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03;
import com.bravora.modulemain.activity.democenter.DemoCenterActivityV2;
import com.bravora.modulemain.activity.share.DeviceShareActivity;
import com.bravora.modulemain.activity.videodownload.VideoDownloadProgressActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of group ModuleMain, kept as source in the shape arouter-compiler generates. */
public class ARouter$$Group$$ModuleMain implements IRouteGroup {
  /**
   * Puts one RouteMeta for each path; all routes are activities with priority -1 and
   * Integer.MIN_VALUE as the extra value.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ModuleMain/AlertMessageDisplayActivity", RouteMeta.build(RouteType.ACTIVITY, AlertMessageDisplayActivity.class, "/ModuleMain/AlertMessageDisplayActivity", "ModuleMain", null, -1, -2147483648));
    // The anonymous HashMap declares INTENT_FILE_INDEX with its type code, so ARouter knows this
    // route carries that intent parameter. The other routes in this group, except
    // CloudStoreActivity03, pass null for this map.
    atlas.put("/ModuleMain/AlertMessageHeadGalleryActivity", RouteMeta.build(RouteType.ACTIVITY, AlertMessageHeadGalleryActivity.class, "/ModuleMain/AlertMessageHeadGalleryActivity", "ModuleMain", new java.util.HashMap<String, Integer>(){{put("INTENT_FILE_INDEX", 3); }}, -1, -2147483648));
    // The same class is also registered as /ModuleDevice/CloudStoreActivity03, with the same
    // INTENT_ORDER_ID parameter. Both paths lead to one activity.
    atlas.put("/ModuleMain/CloudStoreActivity03", RouteMeta.build(RouteType.ACTIVITY, CloudStoreActivity03.class, "/ModuleMain/CloudStoreActivity03", "ModuleMain", new java.util.HashMap<String, Integer>(){{put("INTENT_ORDER_ID", 3); }}, -1, -2147483648));
    atlas.put("/ModuleMain/X35MainActivity", RouteMeta.build(RouteType.ACTIVITY, X35MainActivity.class, "/ModuleMain/X35MainActivity", "ModuleMain", null, -1, -2147483648));
    // The path is CommonDisplayActivityV3, while the destination is X35CommonDisplayActivity. A
    // search by class name will not find this path.
    atlas.put("/ModuleMain/CommonDisplayActivityV3", RouteMeta.build(RouteType.ACTIVITY, X35CommonDisplayActivity.class, "/ModuleMain/CommonDisplayActivityV3", "ModuleMain", null, -1, -2147483648));
    atlas.put("/ModuleMain/DoorbellDisplayActivity", RouteMeta.build(RouteType.ACTIVITY, DoorbellDisplayActivity.class, "/ModuleMain/DoorbellDisplayActivity", "ModuleMain", null, -1, -2147483648));
    atlas.put("/ModuleMain/X35DualCameraDeviceDisplayActivity", RouteMeta.build(RouteType.ACTIVITY, X35DualCameraDeviceDisplayActivity.class, "/ModuleMain/X35DualCameraDeviceDisplayActivity", "ModuleMain", null, -1, -2147483648));
    atlas.put("/ModuleMain/DeviceShareActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceShareActivity.class, "/ModuleMain/DeviceShareActivity", "ModuleMain", null, -1, -2147483648));
    atlas.put("/ModuleMain/VideoDownloadProgressActivity", RouteMeta.build(RouteType.ACTIVITY, VideoDownloadProgressActivity.class, "/ModuleMain/VideoDownloadProgressActivity", "ModuleMain", null, -1, -2147483648));
    atlas.put("/ModuleMain/DemoCenterActivityV2", RouteMeta.build(RouteType.ACTIVITY, DemoCenterActivityV2.class, "/ModuleMain/DemoCenterActivityV2", "ModuleMain", null, -1, -2147483648));
  }
}
