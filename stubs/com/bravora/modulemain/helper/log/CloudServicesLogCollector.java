package com.bravora.modulemain.helper.log;

/**
 * Stand-in (plain) for the cloud service screen's log upload (a log service that can't be had):
 * collects nothing and uploads nothing.
 */
public interface CloudServicesLogCollector {
    void upload();
}
