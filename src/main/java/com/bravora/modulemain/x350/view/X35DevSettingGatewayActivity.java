package com.bravora.modulemain.x350.view;

import com.bravora.commonutils.base.X35CommonActivity;

/**
 * The device settings screen of a recorder (NVR) or multi-channel device. It is not in this part of the program: the display
 * screens' buttons name it, and it shows nothing.
 */
public class X35DevSettingGatewayActivity extends X35CommonActivity {
}
