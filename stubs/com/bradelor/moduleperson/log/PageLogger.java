package com.bradelor.moduleperson.log;

/**
 * Stand-in (plain) for the cloud store's log upload (a log service that can't be had): collects
 * nothing and uploads nothing.
 */
public interface PageLogger {
    void upload();
}
