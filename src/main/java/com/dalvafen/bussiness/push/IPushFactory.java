package com.dalvafen.bussiness.push;

/**
 * Makes the pusher (push service client) of a push platform, when the phone has that service.
 */
public interface IPushFactory {

    enum PlatformType {
        FCM, HMS, HONOR, JPUSH, MEIZU, MI, OPPO, VIVO
    }

    /** The pusher of the platform, or null when this phone has no such service. */
    IPusher create(PlatformType type);
}
