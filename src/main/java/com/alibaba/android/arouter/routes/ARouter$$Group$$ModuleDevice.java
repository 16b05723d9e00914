/*
 * Registers the seven activity routes of group ModuleDevice in ARouter's route map.
 * ARouter$$Root$$app maps the group name ModuleDevice to this class, and ARouter calls loadInto
 * when a path of this group is first needed. Each map key is the same string as the path passed to
 * RouteMeta.build, and the first segment of every path is the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03;
import com.dalvafen.device.activity.X35DoorBellNotificationPermissionsActivity;
import com.dalvafen.device.activity.smartlink.AboutSmartLinkActivity;
import com.dalvafen.device.activity.smartlink.SmartLinkActivity;
import com.dalvafen.device.activity.smartlink.SmartLinkConnectFailedActivity;
import com.dalvafen.device.activity.smartlink.SmartLinkDeviceActivity;
import com.dalvafen.device.activity.smartlink.WifiInfoSettingActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of group ModuleDevice, kept as source in the shape arouter-compiler generates. */
public class ARouter$$Group$$ModuleDevice implements IRouteGroup {
  /**
   * Fills the map handed in by ARouter, keyed by full path; putting a path that is already present
   * would replace its earlier entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // CloudStoreActivity03 is also registered as /ModuleMain/CloudStoreActivity03, so either path
    // opens it. The double-brace HashMap is an anonymous subclass whose initializer puts one
    // entry: the parameter name INTENT_ORDER_ID with its type code.
    atlas.put("/ModuleDevice/CloudStoreActivity03", RouteMeta.build(RouteType.ACTIVITY, CloudStoreActivity03.class, "/ModuleDevice/CloudStoreActivity03", "ModuleDevice", new java.util.HashMap<String, Integer>(){{put("INTENT_ORDER_ID", 3); }}, -1, -2147483648));
    // The remaining routes pass null because they declare no parameters. Every route here uses -1
    // as priority and Integer.MIN_VALUE as the extra value.
    atlas.put("/ModuleDevice/AboutSmartLinkActivity", RouteMeta.build(RouteType.ACTIVITY, AboutSmartLinkActivity.class, "/ModuleDevice/AboutSmartLinkActivity", "ModuleDevice", null, -1, -2147483648));
    atlas.put("/ModuleDevice/SmartLinkActivity", RouteMeta.build(RouteType.ACTIVITY, SmartLinkActivity.class, "/ModuleDevice/SmartLinkActivity", "ModuleDevice", null, -1, -2147483648));
    atlas.put("/ModuleDevice/SmartLinkConnectFailedActivity", RouteMeta.build(RouteType.ACTIVITY, SmartLinkConnectFailedActivity.class, "/ModuleDevice/SmartLinkConnectFailedActivity", "ModuleDevice", null, -1, -2147483648));
    atlas.put("/ModuleDevice/SmartLinkDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, SmartLinkDeviceActivity.class, "/ModuleDevice/SmartLinkDeviceActivity", "ModuleDevice", null, -1, -2147483648));
    atlas.put("/ModuleDevice/X35DoorBellNotificationPermissionsActivity", RouteMeta.build(RouteType.ACTIVITY, X35DoorBellNotificationPermissionsActivity.class, "/ModuleDevice/X35DoorBellNotificationPermissionsActivity", "ModuleDevice", null, -1, -2147483648));
    atlas.put("/ModuleDevice/WifiInfoSettingActivity", RouteMeta.build(RouteType.ACTIVITY, WifiInfoSettingActivity.class, "/ModuleDevice/WifiInfoSettingActivity", "ModuleDevice", null, -1, -2147483648));
  }
}
