package com.bravora.modulemain.feature.binocular.mvvm.view;

import com.bravora.modulemain.x350.model.X35DevSettingVM;
import com.bravora.modulemain.x350.view.X35DevSettingBaseActivity;

/**
 * Settings of a binocular device (two lenses in one camera): the settings of a single device.
 */
public class X35DevSettingBinocularActivity extends X35DevSettingBaseActivity<X35DevSettingVM> {
}
