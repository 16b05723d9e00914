package com.bravora.modulemain.mvpdisplay.fragment;

/**
 * The thumbnail gallery shown in the small play window: the snapshot of the message playing.
 */
public class X35AlertPlayThumbGalleryFragment extends X35AlertThumbGalleryFragment {

    public X35AlertPlayThumbGalleryFragment() {
        this(true);
    }

    /** play: the gallery stands for the playing message. */
    public X35AlertPlayThumbGalleryFragment(boolean play) {
        mTag = play ? "play_thumb_gallery" : "thumb_gallery";
    }

    /** Lets go of the snapshot as the gallery is hidden. */
    public void leave() {
        release();
    }
}
