/*
 * Maps each route group name to the class that loads that group's routes. ARouter reads this root
 * first, then loads a group class only when one of its paths is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The app's route roots, kept as source in the shape arouter-compiler generates. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string used in that group class's RouteMeta.build calls, or
    // its paths will not be found.
    routes.put("ModuleDevice", ARouter$$Group$$ModuleDevice.class);
    routes.put("ModuleLogin", ARouter$$Group$$ModuleLogin.class);
    routes.put("ModuleMain", ARouter$$Group$$ModuleMain.class);
    routes.put("ModuleDevice", ARouter$$Group$$ModuleDevice.class);
    routes.put("ModulePerson", ARouter$$Group$$ModulePerson.class);
  }
}
