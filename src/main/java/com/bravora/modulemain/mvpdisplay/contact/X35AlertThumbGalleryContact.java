package com.bravora.modulemain.mvpdisplay.contact;

import com.dalvafen.http.pojo.message.AlertMessageInfo;

/**
 * The alert message screen's thumbnail gallery and the screen that shows it.
 */
public interface X35AlertThumbGalleryContact {

    /** The screen: hears a thumbnail tapped, the gallery's load result and its close. */
    interface IActionView {
        void thumbClick(AlertMessageInfo item, int position);

        void thumbFragmentShowResult(String tag, boolean showSuccess);

        void thumbFragmentClickClose();

        /** Whether saving to storage is allowed now (asks for it when not). */
        boolean thumbFragmentCheckSDPermission();
    }
}
