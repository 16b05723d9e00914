package com.app.jagles.activity.base;

import com.bravora.commonutils.base.CommonActivity;

/** Base of the player module's screens: the app's common activity (ODM theme, title, activity stack). */
public abstract class BaseActivity extends CommonActivity {
}
