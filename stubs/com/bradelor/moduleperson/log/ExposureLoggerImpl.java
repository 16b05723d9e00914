package com.bradelor.moduleperson.log;

/**
 * Stand-in (plain) for the cloud store's log upload (see ExposureLogger): uploads nothing.
 */
public class ExposureLoggerImpl implements ExposureLogger {
    @Override
    public void upload() {
    }
}
