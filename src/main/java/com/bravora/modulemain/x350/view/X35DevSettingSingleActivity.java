package com.bravora.modulemain.x350.view;

import com.bravora.modulemain.x350.model.X35DevSettingVM;

/**
 * Settings of a device with one camera (or of one channel of a gateway, extra channel).
 */
public class X35DevSettingSingleActivity extends X35DevSettingBaseActivity<X35DevSettingVM> {
}
