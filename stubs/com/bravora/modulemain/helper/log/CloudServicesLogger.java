package com.bravora.modulemain.helper.log;

/**
 * Stand-in (plain) for the cloud service screen's log upload (see CloudServicesLogCollector).
 */
public class CloudServicesLogger implements CloudServicesLogCollector {
    @Override
    public void upload() {
    }
}
