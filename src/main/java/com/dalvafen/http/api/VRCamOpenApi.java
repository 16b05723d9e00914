package com.dalvafen.http.api;

/**
 * The app's identity towards the product's web pages, and which of their hosts it uses.
 */
public class VRCamOpenApi {
    /** The app's bundle id as the web pages know it. */
    public static final String REAL_APP_BUNDLE = "com.jmsm.cloude";

    /** 0 release, 1 beta, 2 the test host. */
    public static int useHostType = 0;
}
