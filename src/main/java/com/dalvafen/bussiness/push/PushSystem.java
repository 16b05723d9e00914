package com.dalvafen.bussiness.push;

import java.util.Set;

/**
 * The app's push binding: which pusher is bound to the account, and which devices push to it.
 */
public abstract class PushSystem {
    protected boolean mIsRegistered;
    protected IPusher mRegisteredPusher;
    /** The platform of a pusher that had no token yet. */
    protected IPushFactory.PlatformType mBindingPushPlatform;

    public abstract Set<IPushFactory.PlatformType> getRequirePlatforms();

    /** Binds the pusher's token to the logged-in account. */
    public abstract void register(IPusher pusher);

    public abstract void unregister();

    public abstract void mapping(String uid);

    public abstract void mapping(String uid, PushHttpCallback callback);

    public abstract void unMapping(String uid);

    public abstract void unMapping(String uid, PushHttpCallback callback);

    public abstract Boolean isMapped(String uid);

    public abstract void checkMappingStatus(String uid, PushHttpCallback callback);

    public abstract void setEnabled(boolean enable);

    public abstract Boolean getEnabledState(PushHttpCallback callback);

    public boolean isRegistered() {
        return mIsRegistered;
    }

    /**
     * Starts the first required platform's pusher the factory has and registers it once it has
     * its token.
     */
    public void start(IPushFactory factory) {
        for (IPushFactory.PlatformType type : IPushFactory.PlatformType.values()) {
            IPusher pusher = getRequirePlatforms().contains(type) ? factory.create(type) : null;
            if (pusher != null) {
                pusher.start(() -> register(pusher));
                return;
            }
        }
    }
}
