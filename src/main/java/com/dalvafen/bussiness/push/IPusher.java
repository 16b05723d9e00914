package com.dalvafen.bussiness.push;

/**
 * One push service client: its platform and the registration id (token) the service gave it.
 */
public interface IPusher {
    IPushFactory.PlatformType getPlatformType();

    /** The platform's name as the account server knows it. */
    String getPlatform();

    /** The token, or empty until the service gave one. */
    String getRegId();

    /** Starts the client; onRegistered runs once it has its token. */
    void start(Runnable onRegistered);
}
