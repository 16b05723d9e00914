package com.dalvafen.http.log.ans;

/**
 * Collector of one login event: the login mode, whether it succeeded and the failure message.
 */
public interface UserLoginCollector extends CommonANSCollector {

    void UserLoginMode(int mode);

    void Status(boolean success);

    void Msg(String msg);
}
