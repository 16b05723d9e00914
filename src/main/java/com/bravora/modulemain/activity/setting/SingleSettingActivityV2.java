package com.bravora.modulemain.activity.setting;

import com.bravora.commonutils.base.X35CommonActivity;

/**
 * The device settings screen of a panoramic camera. It is not in this part of the program: the display
 * screens' buttons name it, and it shows nothing.
 */
public class SingleSettingActivityV2 extends X35CommonActivity {
}
