package com.bravora.modulemain.x350.view;

import com.bravora.modulemain.x350.model.X35DevSettingGatewayVM;

/**
 * Settings of an NVR or a device with several channels: the device's settings and a row per
 * channel that opens its own settings.
 */
public class X35DevSettingGatewayActivity extends X35DevSettingBaseActivity<X35DevSettingGatewayVM> {
}
