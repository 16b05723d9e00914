package com.bravora.modulemain.mvpdisplay.contact;

/**
 * The alert message screen's thumbnail gallery and the screen that shows it.
 */
public interface X35AlertThumbGalleryContact {

    /** The screen: hears the gallery's load result and its close. */
    interface IActionView {
        void thumbFragmentShowResult(String tag, boolean showSuccess);

        void thumbFragmentClickClose();

        /** Whether saving to storage is allowed now (asks for it when not). */
        boolean thumbFragmentCheckSDPermission();
    }
}
