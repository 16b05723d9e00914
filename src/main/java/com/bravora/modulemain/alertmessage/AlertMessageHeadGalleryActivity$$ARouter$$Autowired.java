/*
 * When ARouter.inject runs on the gallery activity, this copies the INTENT_FILE_INDEX int extra
 * from the launching intent into its fileIndex.
 */
package com.bravora.modulemain.alertmessage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlertMessageHeadGalleryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    AlertMessageHeadGalleryActivity substitute = (AlertMessageHeadGalleryActivity)target;
    // If the extra is absent, the field keeps its current value, which is 0 unless it was set
    // earlier.
    substitute.fileIndex = substitute.getIntent().getIntExtra("INTENT_FILE_INDEX", substitute.fileIndex);
  }
}
