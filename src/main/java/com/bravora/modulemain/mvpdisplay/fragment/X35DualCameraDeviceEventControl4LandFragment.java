package com.bravora.modulemain.mvpdisplay.fragment;

/**
 * The playback panel of a multi-lens device in landscape.
 */
public class X35DualCameraDeviceEventControl4LandFragment extends X35EventControl4LandFragment {
}
