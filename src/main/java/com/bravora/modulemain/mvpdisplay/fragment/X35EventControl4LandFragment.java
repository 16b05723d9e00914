package com.bravora.modulemain.mvpdisplay.fragment;

/**
 * The playback panel of a display screen in landscape.
 */
public class X35EventControl4LandFragment extends X35EventControlFragment {
}
