package com.bravora.modulemain.mvpdisplay.fragment;

/**
 * The live-view panel of a multi-lens (lens-linkage) device in landscape.
 */
public class X35LensLinkageDeviceLiveControl4LandFragment extends X35LiveControl4LandFragment {
}
