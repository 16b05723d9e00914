package com.app.hubert.guide.core;

/**
 * Stand-in for the NewbieGuide library's guide controller (not served by any registry here):
 * the guide layer of a screen, removed when the screen goes.
 */
public class Controller {

    /** Removes the guide layer; the stand-in shows none. */
    public void remove() {
    }
}
