package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of group ModuleDevice, kept as source in the shape arouter-compiler generates. The
 * cloud store is one screen under this path and /ModuleMain/CloudStoreActivity03. */
public class ARouter$$Group$$ModuleDevice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ModuleDevice/CloudStoreActivity03", RouteMeta.build(RouteType.ACTIVITY, CloudStoreActivity03.class, "/ModuleDevice/CloudStoreActivity03", "ModuleDevice", new java.util.HashMap<String, Integer>(){{put("INTENT_ORDER_ID", 3); }}, -1, -2147483648));
  }
}
