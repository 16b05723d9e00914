package com.bravora.modulemain.helper.log;

/**
 * What a display screen records about a viewing (alarm entry, split mode, install mode) and
 * uploads when the screen closes.
 */
public interface DisplayLogCollector {

    DisplayLogCollector IsAlarm(boolean alarm);

    DisplayLogCollector spilt(int splitMode);

    DisplayLogCollector install(int install);

    void upload();
}
