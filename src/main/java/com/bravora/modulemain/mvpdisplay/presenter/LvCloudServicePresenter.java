package com.bravora.modulemain.mvpdisplay.presenter;

/**
 * Cloud service presenter of Lv devices: the same plan requests; the account server answers for
 * the device whatever its kind.
 */
public class LvCloudServicePresenter extends CloudServicePresenter {
}
