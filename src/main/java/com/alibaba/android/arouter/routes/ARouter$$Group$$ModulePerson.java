/*
 * Registers the two activity routes of group ModulePerson. ARouter loads this group when a
 * /ModulePerson path is first navigated to, after ARouter$$Root$$app has mapped the group name to
 * this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bradelor.moduleperson.activity.help.HelpAndFeedBackActivity;
import com.bradelor.moduleperson.activity.information.BindAccountActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of group ModulePerson, kept as source in the shape arouter-compiler generates. */
public class ARouter$$Group$$ModulePerson implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Neither route declares parameters, so each passes null for the parameter map, with priority
    // -1 and Integer.MIN_VALUE as the extra value.
    atlas.put("/ModulePerson/BindAccountActivity", RouteMeta.build(RouteType.ACTIVITY, BindAccountActivity.class, "/ModulePerson/BindAccountActivity", "ModulePerson", null, -1, -2147483648));
    atlas.put("/ModulePerson/HelpAndFeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, HelpAndFeedBackActivity.class, "/ModulePerson/HelpAndFeedBackActivity", "ModulePerson", null, -1, -2147483648));
  }
}
