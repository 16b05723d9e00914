package com.dalvafen.modulelogin.business.login;

/**
 * A login page with the user agreement tick box.
 */
public interface IAgreeProtocol {
    boolean isAgreed();

    void agreeProtocol();
}
