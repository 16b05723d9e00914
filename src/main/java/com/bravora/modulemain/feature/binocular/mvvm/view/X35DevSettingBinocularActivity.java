package com.bravora.modulemain.feature.binocular.mvvm.view;

import com.bravora.commonutils.base.X35CommonActivity;

/**
 * The device settings screen of a binocular camera. It is not in this part of the program: the display
 * screens' buttons name it, and it shows nothing.
 */
public class X35DevSettingBinocularActivity extends X35CommonActivity {
}
