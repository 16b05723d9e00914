package com.bravora.commonutils.helper;

/**
 * A fragment that may consume the back key before its activity does (as BackPressHandler).
 */
public interface FragmentBackHandler {

    boolean onBackPressed();
}
