package com.dalvafen.http.log.ans;

/**
 * Logs under "UserLogin": the login mode, the status and, on failure, the message.
 */
public class UserLoginLogger extends CommonANSLogger implements UserLoginCollector {

    @Override
    public void UserLoginMode(int mode) {
        put("UserLoginMode", mode);
    }

    @Override
    public void Status(boolean success) {
        put("Status", success);
    }

    @Override
    public void Msg(String msg) {
        put("Msg", msg);
    }

    @Override
    protected boolean verifySelf() {
        return get("UserLoginMode") != null && get("Status") != null;
    }

    @Override
    public String getSource() {
        return "UserLogin";
    }
}
