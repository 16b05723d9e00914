package com.bravora.commonutils.helper;

/**
 * A fragment that may consume the back key before its activity does.
 */
public interface BackPressHandler {

    /**
     * True when the fragment handled the back press.
     */
    boolean onBackPressed();
}
