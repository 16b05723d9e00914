package com.bradelor.moduleperson.log;

/**
 * Stand-in (plain) for the cloud store's log upload (see DataLogger): uploads nothing.
 */
public class GeneralDataLogger implements DataLogger {
    @Override
    public void upload() {
    }
}
