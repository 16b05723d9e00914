package com.dalvafen.bussiness.device.base;

import android.util.SparseArray;

import com.app.jagles.connect.JAConnectorV2;
import com.app.jagles.player.JAPlayer;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;
import com.dalvafen.bussiness.device.option.DeviceInfo2;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.Player;
import com.dalvafen.bussiness.pojo.RecordInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A device reached through the P2P connector under its connect key (its id): the connection,
 * its options, the players attached to it and the media requests they send (play, capture,
 * record). Requests run one after another on the device's own thread; results and events come
 * back on that thread.
 */
public class MonitorDevice implements JAConnectorV2.ConnectionListener {

    private final String mConnectKey;
    private final String mUser;
    private String mPassword;
    private final int mChannelCount;
    private Object mExtra;

    private final Options mOptions = new Options(this);
    private final List<DeviceEventCallback> mEventCallbacks = new CopyOnWriteArrayList<>();
    private final SparseArray<List<Player>> mAttachedPlayers = new SparseArray<>();
    private final SparseArray<MonitorCamera> mCameras = new SparseArray<>();
    private final List<DevicePlayer> mBoundPlayers = new CopyOnWriteArrayList<>();
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "device-worker");
        thread.setDaemon(true);
        return thread;
    });

    private volatile long mContext;
    private volatile boolean mConnecting;
    private volatile boolean mAuthFailed;
    private volatile CountDownLatch mConnectAnswer;
    private volatile int mConnectResult;

    public MonitorDevice(String connectKey, String user, String password, int channelCount) {
        mConnectKey = connectKey;
        mUser = user;
        mPassword = password;
        mChannelCount = channelCount;
    }

    public String getConnectKey() {
        return mConnectKey;
    }

    public String getUser() {
        return mUser;
    }

    public String getPassword() {
        return mPassword;
    }

    /** Keeps the password the app now knows for the device (after it was changed on the device). */
    public void setPassword(String password) {
        mPassword = password;
        mAuthFailed = false;
    }

    public int getChannelCount() {
        return mChannelCount;
    }

    /** The camera of a channel; the same object each time, with its recordings. */
    public MonitorCamera getCamera(int channel) {
        synchronized (mCameras) {
            MonitorCamera camera = mCameras.get(channel);
            if (camera == null) {
                camera = new MonitorCamera(this, channel);
                mCameras.put(channel, camera);
            }
            return camera;
        }
    }

    /** The channel of one of this device's cameras; -1 when it is not one of them. */
    public int indexOf(MonitorCamera camera) {
        return camera != null && equals(camera.getDevice()) ? camera.getChannel() : -1;
    }

    /** The app object that wraps this device (e.g. the device list's wrapper), or null. */
    public Object getExtra() {
        return mExtra;
    }

    public void setExtra(Object extra) {
        mExtra = extra;
    }

    /** The properties of a particular kind of device (its subclass gives them); none here. */
    public Object getProperty() {
        return null;
    }

    public Options getOptions() {
        return mOptions;
    }

    public Options getOptions(int channel) {
        return mOptions;
    }

    public DeviceInfo2 getDeviceOption() {
        return mOptions.getDeviceInfo();
    }

    /* ------------------------------ connection ------------------------------ */

    public void registerEventCallback(DeviceEventCallback callback) {
        if (!mEventCallbacks.contains(callback)) {
            mEventCallbacks.add(callback);
        }
    }

    public void unregisterEventCallback(DeviceEventCallback callback) {
        mEventCallbacks.remove(callback);
    }

    /** Connects in the background; the callbacks hear 6 (connected), 2 or 10 (failed). */
    public void connect(int channel) {
        mConnecting = true;
        mWorker.execute(this::connectNow);
    }

    /** Whether a connect asked for is still under way. */
    public boolean isConnecting(int channel) {
        return mConnecting && mContext == 0;
    }

    public boolean isConnected(int channel) {
        return mContext > 0;
    }

    public boolean isChannelConnected(int channel) {
        return isConnected(channel);
    }

    public boolean isAuthFailed(int channel) {
        return mAuthFailed;
    }

    public void disconnect() {
        disconnect(0);
    }

    public void disconnect(int channel) {
        mWorker.execute(() -> {
            long ctx = mContext;
            mContext = 0;
            if (ctx > 0) {
                JAConnectorV2.getInstance().disconnect(ctx);
                for (DeviceEventCallback callback : mEventCallbacks) {
                    callback.onDisconnected(this, 0, 0);
                }
                for (DevicePlayer player : mBoundPlayers) {
                    player.onDeviceEvent(9, channel);
                }
            }
        });
    }

    /**
     * On the device thread: connects when not connected and waits for the connector's answer
     * (event 6, 10 or 2), which the callbacks then hear; returns the connection or 0.
     */
    private long connectNow() {
        if (mContext > 0) {
            if (mConnecting) {
                mConnecting = false;
                onEvent(mContext, 6, 0);
            }
            return mContext;
        }
        CountDownLatch answer = new CountDownLatch(1);
        mConnectResult = 2;
        mConnectAnswer = answer;
        long ctx = JAConnectorV2.getInstance().connect(mConnectKey, mUser, mPassword, this);
        try {
            answer.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mConnectAnswer = null;
        mAuthFailed = mConnectResult == 10;
        mContext = mConnectResult == 6 ? ctx : 0;
        mConnecting = false;
        onEvent(mContext, mConnectResult, 0);
        return mContext;
    }

    public long getConnectionContext(int channel) {
        return mContext;
    }

    /** Runs a request on the device thread after connecting; ctx is 0 when that failed. */
    public void runConnected(boolean autoConnect, ConnectedTask task) {
        mWorker.execute(() -> task.run(autoConnect ? connectNow() : mContext));
    }

    public interface ConnectedTask {
        void run(long ctx);
    }

    @Override
    public void onEvent(long ctx, int what, int channel) {
        CountDownLatch connecting = mConnectAnswer;
        if (connecting != null && (what == 6 || what == 10 || what == 2)) {
            mConnectResult = what;
            connecting.countDown();
            return;
        }
        if ((what == 2 || what == 10) && ctx == mContext) {
            mContext = 0;
        }
        for (DeviceEventCallback callback : mEventCallbacks) {
            callback.onConnectChanged(this, what, channel);
        }
        for (DevicePlayer player : mBoundPlayers) {
            player.onDeviceEvent(what, channel);
        }
    }

    /* ------------------------------ players ------------------------------ */

    /** Attaches a player to a view (by the view's tag, e.g. its hash code). */
    public void attachPlayer(int viewTag, Player player) {
        synchronized (mAttachedPlayers) {
            List<Player> players = mAttachedPlayers.get(viewTag);
            if (players == null) {
                players = new ArrayList<>();
                mAttachedPlayers.put(viewTag, players);
            }
            if (!players.contains(player)) {
                players.add(player);
            }
        }
    }

    /** The players attached to a view; -1 gives those of every view. */
    public List<Player> getAttachPlayers(int viewTag) {
        List<Player> result = new ArrayList<>();
        synchronized (mAttachedPlayers) {
            for (int i = 0; i < mAttachedPlayers.size(); i++) {
                if (viewTag == -1 || mAttachedPlayers.keyAt(i) == viewTag) {
                    result.addAll(mAttachedPlayers.valueAt(i));
                }
            }
        }
        return result;
    }

    /**
     * Creates the device's live-view player and attaches it to the view (by the view's tag). It
     * keeps each channel's play state: 15 once the channel's first frame is shown, cleared when
     * the channel stops.
     */
    public Player createLivePlayer(int viewTag) {
        DevicePlayer player = new JAPlayer(this) {
            @Override
            public void onDeviceEvent(int what, int channel) {
                if (what == 15) {
                    mPlayStatus.put(channel, 15);
                } else if (what == 16 || what == 2 || what == 9 || what == 10) {
                    mPlayStatus.delete(channel);
                }
                super.onDeviceEvent(what, channel);
            }
        };
        attachPlayer(viewTag, player);
        return player;
    }

    /** Binds a started player: it receives the device's events, frames and capture results. */
    public void bindPlayer(DevicePlayer player) {
        if (!mBoundPlayers.contains(player)) {
            mBoundPlayers.add(player);
        }
    }

    /** Unbinds the player and detaches it from every view. */
    public void unbindPlayer(DevicePlayer player) {
        mBoundPlayers.remove(player);
        synchronized (mAttachedPlayers) {
            for (int i = 0; i < mAttachedPlayers.size(); i++) {
                mAttachedPlayers.valueAt(i).remove(player);
            }
        }
    }

    /* ------------------------------ media ------------------------------ */

    /** Starts sending a channel's stream to the player (connecting first). */
    public void startPlay(DevicePlayer player, int channel, int streamType) {
        runConnected(true, ctx -> {
            if (ctx == 0 || !JAConnectorV2.getInstance().startPlay(ctx, channel, streamType, player)) {
                player.onDeviceEvent(mAuthFailed ? 10 : 2, channel);
            }
        });
    }

    public void stopPlay(int channel) {
        runConnected(false, ctx -> JAConnectorV2.getInstance().stopPlay(ctx, channel));
    }

    public void pausePlay(int channel, boolean pause) {
        runConnected(false, ctx -> JAConnectorV2.getInstance().pausePlay(ctx, channel, pause));
    }

    public int getAllStreamSpeed() {
        return mContext > 0 ? JAConnectorV2.getInstance().getStreamSpeed(mContext) : 0;
    }

    /** Asks the device for a picture of the channel, written to path; bound players hear the result. */
    public void startCaptureImage(String path, int type, int req, int channel, int width, int height) {
        runConnected(false, ctx -> {
            boolean success = ctx != 0
                    && JAConnectorV2.getInstance().captureImage(ctx, path, channel, width, height);
            for (DevicePlayer player : mBoundPlayers) {
                player.onCaptureResult(success, channel, req);
            }
        });
    }

    /** Drops a pending capture: bound players hear it failed. */
    public void cancelCaptureImage(int req, int channel) {
        for (DevicePlayer player : mBoundPlayers) {
            player.onCaptureResult(false, channel, req);
        }
    }

    public void startRecord(String path, int channel, int width, int height, int streamType,
                            float ratio, float gop) {
        runConnected(false, ctx -> JAConnectorV2.getInstance().startRecord(ctx, path, channel));
    }

    public void stopRecord(int channel) {
        runConnected(false, ctx -> JAConnectorV2.getInstance().stopRecord(ctx, channel));
    }

    /* ------------------------------ card recordings ------------------------------ */

    /**
     * Copies the channel's recording between start and end (seconds) from the device's card to
     * path; the callbacks hear the progress, 100 when done.
     */
    public void startBackup(int start, int end, String path, int timeZone, int channel, int srcWidth,
                            int srcHeight, int destWidth, int destHeight, int virtualTriple,
                            float leftSplitX, float leftFullX) {
        runConnected(true, ctx -> {
            String session = mConnectKey + "-" + channel + "-" + start;
            boolean ok = ctx != 0 && JAConnectorV2.getInstance().backup(ctx, channel, start, end, path,
                    (bytes, progress) -> {
                        for (DeviceEventCallback callback : mEventCallbacks) {
                            callback.onDownloadProgress(session, bytes, progress);
                        }
                    });
            if (!ok) {
                for (DeviceEventCallback callback : mEventCallbacks) {
                    callback.onDownloadProgress(session, -1, -1);
                }
            }
        });
    }

    public void stopBackup(int start, int channel) {
        JAConnectorV2.getInstance().stopBackup(mContext, channel);
    }

    /** Pages through the pictures of the channel's recordings between from and to. */
    public void recSnapshotFind(int channel, int from, int to, int offset, int count) {
        runConnected(true, ctx -> {
            List<int[]> found = ctx == 0 ? null : JAConnectorV2.getInstance().searchRecords(ctx, channel, from, to);
            if (found == null) {
                return;
            }
            int pageEnd = Math.min(found.size(), offset + count);
            for (int i = offset; i < pageEnd; i++) {
                int[] record = found.get(i);
                for (DeviceEventCallback callback : mEventCallbacks) {
                    callback.onRecSnapshotFind(mConnectKey, offset, found.size(), pageEnd - offset, channel,
                            found.size(), 1, i, 1, record[2], record[0], 0, 0, 0);
                }
            }
        });
    }

    /** Asks for the picture of the channel's recording starting at start; it comes as a JPEG. */
    public void recSnapshotQueryStart(int channel, int start, int end) {
        runConnected(true, ctx -> {
            byte[] picture = ctx == 0 ? null : JAConnectorV2.getInstance().snapshot(ctx, channel, start);
            for (DeviceEventCallback callback : mEventCallbacks) {
                callback.onRecSnapshot(mConnectKey, 0, 1, 1, channel, 1, 1, 0, 1, 0, start, 0, 0,
                        start, end, picture == null ? 0 : picture.length, picture);
            }
        });
    }

    /**
     * Asks for the pictures of the channel's recordings between start and end (one each, of the
     * given kind); they come as JPEGs, each with its recording's start as its time. 0: asked.
     */
    public int recSnapshotQueryStart(int channel, int start, int end, int typeMask, int picType,
                                     int index, int count) {
        runConnected(true, ctx -> {
            List<int[]> found = ctx == 0 ? null : JAConnectorV2.getInstance().searchRecords(ctx, channel, start, end);
            for (int i = 0; found != null && i < found.size(); i++) {
                int[] record = found.get(i);
                byte[] picture = JAConnectorV2.getInstance().snapshot(ctx, channel, record[0]);
                for (DeviceEventCallback callback : mEventCallbacks) {
                    callback.onRecSnapshot(mConnectKey, 0, found.size(), found.size(), channel, found.size(),
                            found.size(), i, typeMask, picType, record[0], 0, 0, record[0], record[1],
                            picture == null ? 0 : picture.length, picture);
                }
            }
        });
        return 0;
    }

    /** Ends a picture query; answers still queued are dropped by the callers' own checks. */
    public void recSnapshotQueryStop() {
    }

    /** The recordings of the channel between from and to (seconds); null when the device can't be asked. */
    public void searchRecords(int channel, int from, int to, RecordsCallback callback) {
        runConnected(true, ctx -> {
            List<RecordInfo> records = null;
            List<int[]> found = ctx == 0 ? null : JAConnectorV2.getInstance().searchRecords(ctx, channel, from, to);
            if (found != null) {
                records = new ArrayList<>();
                for (int[] record : found) {
                    records.add(new RecordInfo(record[0], record[1], record[2]));
                }
            }
            callback.onRecords(records);
        });
    }

    public interface RecordsCallback {
        void onRecords(List<RecordInfo> records);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MonitorDevice && mConnectKey.equals(((MonitorDevice) o).mConnectKey);
    }

    @Override
    public int hashCode() {
        return mConnectKey.hashCode();
    }
}
