package com.bravora.modulemain.x350.view;

import com.bravora.commonutils.base.X35CommonActivity;

/**
 * The device settings screen of a single camera. It is not in this part of the program: the display
 * screens' buttons name it, and it shows nothing.
 */
public class X35DevSettingSingleActivity extends X35CommonActivity {
}
