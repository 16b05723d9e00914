/*
 * Registers the two activity routes of group ModuleLogin. ARouter calls loadInto when a
 * /ModuleLogin path is first needed, once ARouter$$Root$$app has mapped the group name to this
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvafen.modulelogin.activity.SplashActivity;
import com.dalvafen.modulelogin.business.MainLoginActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of group ModuleLogin, kept as source in the shape arouter-compiler generates. */
public class ARouter$$Group$$ModuleLogin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ModuleLogin/MainLoginActivity", RouteMeta.build(RouteType.ACTIVITY, MainLoginActivity.class, "/ModuleLogin/MainLoginActivity", "ModuleLogin", null, -1, -2147483648));
    // The path says MySplashActivity, but the destination class is SplashActivity, so callers must
    // navigate by this path string.
    atlas.put("/ModuleLogin/MySplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/ModuleLogin/MySplashActivity", "ModuleLogin", null, -1, -2147483648));
  }
}
