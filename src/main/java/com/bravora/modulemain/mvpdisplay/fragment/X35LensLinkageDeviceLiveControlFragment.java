package com.bravora.modulemain.mvpdisplay.fragment;

/**
 * The live-view panel of a multi-lens (lens-linkage) device (portrait); it plays on the screen's
 * main surface.
 */
public class X35LensLinkageDeviceLiveControlFragment extends X35LiveControlFragment {
}
