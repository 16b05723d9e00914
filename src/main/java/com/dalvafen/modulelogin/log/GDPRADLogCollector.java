package com.dalvafen.modulelogin.log;

/**
 * The fields of the GDPR consent event of the ad log: result, the user's answer, error and time.
 */
public interface GDPRADLogCollector {
    void status(boolean status);

    void userFeedback(String feedback);

    void errorMsg(String msg);

    void time(long time);
}
