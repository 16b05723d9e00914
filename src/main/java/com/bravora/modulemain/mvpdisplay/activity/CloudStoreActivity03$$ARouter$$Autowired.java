/*
 * Copies the INTENT_ORDER_ID int extra of the activity's intent into CloudStoreActivity03.orderId
 * when ARouter injects the activity.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CloudStoreActivity03$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CloudStoreActivity03 substitute = (CloudStoreActivity03)target;
    // The current orderId is passed as the default, so a missing extra keeps the field's existing
    // value.
    substitute.orderId = substitute.getIntent().getIntExtra("INTENT_ORDER_ID", substitute.orderId);
  }
}
