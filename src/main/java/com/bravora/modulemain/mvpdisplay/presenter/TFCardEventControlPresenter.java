package com.bravora.modulemain.mvpdisplay.presenter;

import android.os.Handler;
import android.os.Looper;

import com.app.jagles.connect.JAConnectorV2;
import com.app.jagles.player.JAPlayer;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.device.event.Events;
import com.dalvafen.bussiness.player.DevicePlayer;

/**
 * Local playback: the recordings on the device's card, searched day by day through the device
 * (as the TF download screen lists them) and played by the device on the panel's player. It
 * searches and plays as the built-in presenter does, without that one's card and cloud checks.
 */
public class TFCardEventControlPresenter extends BuiltinEventControlPresenter {

    @Override
    protected Events getEvents() {
        return mCamera.getEvents();
    }

    @Override
    protected int getPlayerType() {
        return 2;
    }

    @Override
    protected DevicePlayer createPlayer() {
        return new TFCardPlayer(mDevice);
    }

    @Override
    protected boolean beforeSearch(long date) {
        return checkConnection(true, date);
    }

    /**
     * The player of a card's recordings (type 2): the device plays PROP_CLOUD_EVENT from
     * PROP_CLOUD_EVENT_PROGRESS seconds on; each played frame's time reaches the frame listener
     * on the main thread.
     */
    private static class TFCardPlayer extends JAPlayer {
        private final Handler mMain = new Handler(Looper.getMainLooper());
        private volatile boolean mReplayPaused;

        TFCardPlayer(MonitorDevice device) {
            super(device);
        }

        @Override
        public int getType() {
            return 2;
        }

        @Override
        public boolean start() {
            Object event = getProperty().get("PROP_CLOUD_EVENT");
            if (!(event instanceof EventProperty)) {
                return false;
            }
            Object progress = getProperty().get("PROP_CLOUD_EVENT_PROGRESS");
            int from = ((EventProperty) event).getStartTime() + (progress instanceof Integer ? (Integer) progress : 0);
            int channel = getChannel();
            mIsStopped = false;
            mReplayPaused = false;
            mMonitorDevice.bindPlayer(this);
            mMonitorDevice.runConnected(true, ctx -> {
                if (ctx == 0 || !JAConnectorV2.getInstance().startReplay(ctx, channel, from, this)) {
                    mMain.post(() -> onDeviceEvent(2, channel));
                }
            });
            return true;
        }

        @Override
        public boolean stop() {
            if (mIsStopped) {
                return false;
            }
            mIsStopped = true;
            int channel = getChannel();
            mPlayStatus.delete(channel);
            mMonitorDevice.runConnected(false, ctx -> JAConnectorV2.getInstance().stopReplay(ctx, channel));
            return true;
        }

        @Override
        public boolean pause() {
            return setPaused(true);
        }

        @Override
        public boolean resume() {
            return setPaused(false);
        }

        private boolean setPaused(boolean pause) {
            if (mIsStopped || mReplayPaused == pause) {
                return false;
            }
            mReplayPaused = pause;
            int channel = getChannel();
            mMonitorDevice.runConnected(false, ctx -> JAConnectorV2.getInstance().pauseReplay(ctx, channel, pause));
            return true;
        }

        @Override
        public boolean isPaused() {
            return mReplayPaused;
        }

        @Override
        public void onFramePlayed(long stamp, int duration, int channel) {
            mMain.post(() -> {
                if (!mIsStopped) {
                    mPlayStatus.put(channel, 15);
                    super.onFramePlayed(stamp, duration, channel);
                }
            });
        }
    }
}
