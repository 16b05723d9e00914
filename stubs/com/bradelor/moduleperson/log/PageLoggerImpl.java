package com.bradelor.moduleperson.log;

/**
 * Stand-in (plain) for the cloud store's log upload (see PageLogger): uploads nothing.
 */
public class PageLoggerImpl implements PageLogger {
    @Override
    public void upload() {
    }
}
