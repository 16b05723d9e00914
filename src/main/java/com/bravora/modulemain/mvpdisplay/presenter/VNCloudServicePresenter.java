package com.bravora.modulemain.mvpdisplay.presenter;

/**
 * Cloud service presenter of VN devices (the screen hides their video row): the same plan
 * requests; the account server answers for the device whatever its kind.
 */
public class VNCloudServicePresenter extends CloudServicePresenter {
}
