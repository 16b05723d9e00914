package com.dalvafen.bussiness.push;

import java.util.UUID;

/**
 * Stand-in (plain) for the push services (FCM, JPush, the phone makers'), which can't be had:
 * only a JPush client is here; it registers nothing remote and makes its own token, which it hands
 * to the binding at once.
 */
public class StandInPushFactory implements IPushFactory {

    @Override
    public IPusher create(PlatformType type) {
        return type == PlatformType.JPUSH ? new StandInPusher() : null;
    }

    private static class StandInPusher implements IPusher {
        private String mRegId = "";

        @Override
        public PlatformType getPlatformType() {
            return PlatformType.JPUSH;
        }

        @Override
        public String getPlatform() {
            return "jpush";
        }

        @Override
        public String getRegId() {
            return mRegId;
        }

        @Override
        public void start(Runnable onRegistered) {
            mRegId = UUID.randomUUID().toString();
            onRegistered.run();
        }
    }
}
