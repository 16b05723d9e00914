package com.app.jagles.connect;

import com.dalvafen.bussiness.player.DevicePlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the maker's native P2P connector and the camera behind it (neither can be had).
 * It holds stand-in devices, added with {@link #addDevice}: a device accepts a connection with
 * its password (the outcome comes a moment later, as from a real device), answers option get/set requests from its own settings (a JSON document it
 * keeps), sends a plain grey video stream of its frame size to a player that asks to play,
 * writes a JPEG of that frame on capture and the frames it sent to a recording file, and lists
 * the recordings it was given ({@link Device#addRecord}), plays them back, copies them out and
 * gives their pictures.
 * From the start it knows the devices of the stand-ins' data file ({@link #DATA_FILE}, the one the
 * account server stand-in serves): each with its password, channel count and, in its device
 * information, its model and firmware version; and its demos.
 * A device may also wait for Wi-Fi set-up ({@link Device#listenForSetup}) and answer LAN searches.
 */
public class JAConnectorV2 {

    /** How long a connection takes to answer (ms). */
    private static final int CONNECT_MS = 50;

    /**
     * Events of a connection: 6 connected, 10 wrong password, 2 no such device (the outcome of
     * connect), 15 a channel's first frame was sent, 16 a channel stopped, 0x3f6 a copy off the
     * card ended.
     */
    public interface ConnectionListener {
        void onEvent(long ctx, int what, int channel);
    }

    /**
     * The stand-ins' data file: its "devices" (eseeid, password, channels) and "demos" are the
     * connector's.
     */
    public static final String DATA_FILE = "stubs/account-server.json";

    private static final JAConnectorV2 INSTANCE = new JAConnectorV2();

    private final Map<String, Device> mDevices = new ConcurrentHashMap<>();
    private final Map<Long, Connection> mConnections = new ConcurrentHashMap<>();
    private long mNextContext = 1;

    private JAConnectorV2() {
        loadDataFile();
    }

    /** Puts the data file's devices back as the file gives them (a run's cameras start so). */
    public void loadDataFile() {
        File data = new File(DATA_FILE);
        if (!data.exists()) {
            return;
        }
        try (java.io.Reader in = new java.io.InputStreamReader(new java.io.FileInputStream(data), "UTF-8")) {
            com.google.gson.JsonObject root = com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
            for (com.google.gson.JsonElement e : root.getAsJsonArray("devices")) {
                com.google.gson.JsonObject o = e.getAsJsonObject();
                Device device = addDevice(o.get("eseeid").getAsString(), o.has("password") ? o.get("password").getAsString() : "",
                        o.has("channels") ? o.get("channels").getAsInt() : 1);
                device.setFirmware(o.has("model") ? o.get("model").getAsString() : null,
                        o.has("version") ? o.get("version").getAsString() : null);
            }
            // the demo centre's public demos: no password, one channel
            for (com.google.gson.JsonElement e : root.getAsJsonArray("demos")) {
                addDevice(e.getAsJsonObject().get("eseeid").getAsString(), "", 1);
            }
            loadRecordsAndCards(root);
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("bad stand-in data file " + data, e);
        }
    }

    /**
     * The data file's recordings ("records": eseeid, channel, day back from today, start and end
     * as HH:mm:ss GMT, type) go on the devices' cards; "tf_cards" gives a device's card status
     * (e.g. "no_tfcard" for one without a card).
     */
    private void loadRecordsAndCards(com.google.gson.JsonObject root) {
        int now = (int) (System.currentTimeMillis() / 1000);
        int today = now - Math.floorMod(now, 24 * 3600);
        if (root.has("records")) {
            for (com.google.gson.JsonElement e : root.getAsJsonArray("records")) {
                com.google.gson.JsonObject r = e.getAsJsonObject();
                Device device = mDevices.get(r.get("eseeid").getAsString());
                if (device != null) {
                    int day = today - r.get("day").getAsInt() * 24 * 3600;
                    device.addRecord(r.get("channel").getAsInt(), day + seconds(r.get("start").getAsString()),
                            day + seconds(r.get("end").getAsString()), r.get("type").getAsInt());
                }
            }
        }
        if (root.has("tf_cards")) {
            for (Map.Entry<String, com.google.gson.JsonElement> card : root.getAsJsonObject("tf_cards").entrySet()) {
                Device device = mDevices.get(card.getKey());
                if (device != null) {
                    device.setCardStatus(card.getValue().getAsString());
                }
            }
        }
    }

    private static int seconds(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    public static JAConnectorV2 getInstance() {
        return INSTANCE;
    }

    /** Turns the audio output on or off for every player; the stand-in has no audio output. */
    public static void nativeEnableAudio(boolean enable) {
    }

    /** Would queue device audio to the audio output; the stand-in has none, so it plays nothing. */
    public static void nativeEnqueueAudioBuffer(byte[] frame, int length, int sampleRate) {
    }

    /** Adds a stand-in device (user "admin") with one channel per count, at 640x360. */
    public Device addDevice(String connectKey, String password, int channelCount) {
        Device device = new Device(connectKey, password, channelCount);
        mDevices.put(connectKey, device);
        return device;
    }

    public Device getDevice(String connectKey) {
        return mDevices.get(connectKey);
    }

    /**
     * Starts a connection and returns its context (> 0) at once; its outcome comes later on the
     * connector's own thread, as the listener's event 6, 10 or 2 for the context.
     */
    public long connect(String connectKey, String user, String password, ConnectionListener listener) {
        long ctx;
        synchronized (this) {
            ctx = mNextContext++;
        }
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(CONNECT_MS);
            } catch (InterruptedException e) {
                return;
            }
            Device device = mDevices.get(connectKey);
            int what = device == null ? 2 : device.checkPassword(user, password) ? 6 : 10;
            if (what == 6) {
                mConnections.put(ctx, new Connection(device, listener));
            }
            listener.onEvent(ctx, what, 0);
        }, "stand-in-connect-" + connectKey);
        thread.setDaemon(true);
        thread.start();
        return ctx;
    }

    public void disconnect(long ctx) {
        Connection connection = mConnections.remove(ctx);
        if (connection != null) {
            for (Stream stream : connection.streams.values()) {
                stream.running = false;
            }
            for (Stream stream : connection.replays.values()) {
                stream.running = false;
            }
        }
    }

    /** Answers an option request document; null when the connection is gone. */
    public String optionSession(long ctx, String request) {
        Connection connection = mConnections.get(ctx);
        return connection == null ? null : connection.device.answer(request);
    }

    public boolean startPlay(long ctx, int channel, int streamType, DevicePlayer player) {
        Connection connection = mConnections.get(ctx);
        if (connection == null || channel < 0 || channel >= connection.device.channelCount) {
            return false;
        }
        stopPlay(ctx, channel);
        Stream stream = new Stream(ctx, connection, channel, player);
        connection.streams.put(channel, stream);
        stream.start();
        return true;
    }

    public void stopPlay(long ctx, int channel) {
        Connection connection = mConnections.get(ctx);
        Stream stream = connection == null ? null : connection.streams.remove(channel);
        if (stream != null) {
            stream.running = false;
            connection.listener.onEvent(ctx, 16, channel);
        }
    }

    public void pausePlay(long ctx, int channel, boolean pause) {
        Connection connection = mConnections.get(ctx);
        Stream stream = connection == null ? null : connection.streams.get(channel);
        if (stream != null) {
            stream.paused = pause;
        }
    }

    /**
     * Plays the card's recording of the channel at from (seconds), or the next one, to the player
     * from from to the recording's end: frames stamped in the recording's time, each reported with
     * the recording's end. False when the card has none.
     */
    public boolean startReplay(long ctx, int channel, int from, DevicePlayer player) {
        List<int[]> found = searchRecords(ctx, channel, from, Integer.MAX_VALUE);
        Connection connection = mConnections.get(ctx);
        if (found == null || found.isEmpty() || connection == null) {
            return false;
        }
        stopReplay(ctx, channel);
        Stream stream = new Stream(ctx, connection, channel, player);
        stream.stamp = Math.max(from, found.get(0)[0]) * 1000L;
        stream.end = found.get(0)[1];
        connection.replays.put(channel, stream);
        stream.start();
        return true;
    }

    public void stopReplay(long ctx, int channel) {
        Connection connection = mConnections.get(ctx);
        Stream stream = connection == null ? null : connection.replays.remove(channel);
        if (stream != null) {
            stream.running = false;
        }
    }

    public void pauseReplay(long ctx, int channel, boolean pause) {
        Connection connection = mConnections.get(ctx);
        Stream stream = connection == null ? null : connection.replays.get(channel);
        if (stream != null) {
            stream.paused = pause;
        }
    }

    /** Bytes per second the connection's streams send, in KB. */
    public int getStreamSpeed(long ctx) {
        Connection connection = mConnections.get(ctx);
        if (connection == null) {
            return 0;
        }
        int speed = 0;
        for (Stream stream : connection.streams.values()) {
            speed += stream.paused ? 0 : connection.device.frameBytes() * Stream.FPS / 1024;
        }
        return speed;
    }

    /** Writes the channel's current frame as a JPEG, scaled to width x height when given. */
    public boolean captureImage(long ctx, String path, int channel, int width, int height) {
        Connection connection = mConnections.get(ctx);
        if (connection == null) {
            return false;
        }
        Device device = connection.device;
        BufferedImage image = new BufferedImage(width > 0 ? width : device.width,
                height > 0 ? height : device.height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, 0x808080);
            }
        }
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            return ImageIO.write(image, "jpg", file);
        } catch (IOException e) {
            return false;
        }
    }

    public boolean startRecord(long ctx, String path, int channel) {
        Connection connection = mConnections.get(ctx);
        if (connection == null) {
            return false;
        }
        try {
            connection.records.put(channel, new FileOutputStream(path));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void stopRecord(long ctx, int channel) {
        Connection connection = mConnections.get(ctx);
        FileOutputStream out = connection == null ? null : connection.records.remove(channel);
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The recordings of the channel that overlap from..to: {start, end, type}, in time order; null
     * when the connection is gone or the device has no card.
     */
    public List<int[]> searchRecords(long ctx, int channel, int from, int to) {
        Connection connection = mConnections.get(ctx);
        if (connection == null || !connection.device.hasCard()) {
            return null;
        }
        List<int[]> found = new ArrayList<>();
        for (int[] record : connection.device.records) {
            if (record[3] == channel && record[1] > from && record[0] <= to) {
                found.add(new int[]{record[0], record[1], record[2]});
            }
        }
        found.sort((a, b) -> Integer.compare(a[0], b[0]));
        return found;
    }

    /** Progress of a card copy: bytes written so far and percent. */
    public interface BackupProgress {
        void onProgress(int bytes, int progress);
    }

    /**
     * Copies the part of the channel's recordings between start and end to path: one frame of
     * data per recorded second, reporting progress every tenth, then event 0x3f6. False when
     * nothing is recorded there or the file can't be written.
     */
    public boolean backup(long ctx, int channel, int start, int end, String path, BackupProgress progress) {
        List<int[]> records = searchRecords(ctx, channel, start, end);
        if (records == null || records.isEmpty()) {
            return false;
        }
        Connection connection = mConnections.get(ctx);
        connection.backups.put(channel, true);
        byte[] second = new byte[connection.device.frameBytes() / 16];
        int total = end - start;
        try (FileOutputStream out = new FileOutputStream(path)) {
            for (int t = 0; t < total && Boolean.TRUE.equals(connection.backups.get(channel)); t++) {
                out.write(second);
                if ((t + 1) % Math.max(total / 10, 1) == 0 || t + 1 == total) {
                    progress.onProgress((t + 1) * second.length, (t + 1) * 100 / total);
                }
            }
        } catch (IOException e) {
            return false;
        } finally {
            connection.listener.onEvent(ctx, 0x3f6, channel);
        }
        return connection.backups.remove(channel) != null;
    }

    public void stopBackup(long ctx, int channel) {
        Connection connection = mConnections.get(ctx);
        if (connection != null) {
            connection.backups.put(channel, false);
        }
    }

    /** A JPEG picture of the channel's recording starting at start; null when there is none. */
    public byte[] snapshot(long ctx, int channel, int start) {
        List<int[]> records = searchRecords(ctx, channel, start, start);
        if (records == null || records.isEmpty()) {
            return null;
        }
        try {
            File file = File.createTempFile("snapshot", ".jpg");
            captureImage(ctx, file.getPath(), channel, 160, 90);
            byte[] data = java.nio.file.Files.readAllBytes(file.toPath());
            file.delete();
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /** Converts YUV_420_888 planes (any strides) to NV21: the Y plane, then V and U interleaved. */
    public byte[] covertYUV420_888ToNV21(int width, int height, byte[] y, byte[] u, byte[] v,
                                         int yRowStride, int yPixelStride,
                                         int uvRowStride, int uvPixelStride) {
        byte[] nv21 = new byte[width * height * 3 / 2];
        int pos = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[pos++] = y[row * yRowStride + col * yPixelStride];
            }
        }
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                nv21[pos++] = v[index];
                nv21[pos++] = u[index];
            }
        }
        return nv21;
    }

    /** A stand-in camera: its password and settings. */
    public static class Device {
        public final String connectKey;
        public final int channelCount;
        public final int width = 640;
        public final int height = 360;
        final List<int[]> records = new CopyOnWriteArrayList<>();
        private String mPassword;
        private JSONObject mState = new JSONObject();
        private DatagramSocket mSetupSocket;
        private String[] mWifi;
        private String mUlinkToken;

        Device(String connectKey, String password, int channelCount) {
            this.connectKey = connectKey;
            this.channelCount = channelCount;
            mPassword = password;
            try {
                mState.put("Version", "5.1.0").put("AudioSample", 8000).put("TimeZone", 0)
                        .put("CapabilitySet", new JSONObject().put("NetAPI", true).put("CountryCode", true))
                        .put("TFCard", new JSONObject().put("Status", "Normal"))
                        .put("NetAPIProtocolP2P", new JSONObject().put("NgwRegion", "CN")
                                .put("PushContinent", "AS").put("PushRegion", "CN"));
                JSONArray channels = new JSONArray();
                for (int i = 0; i < channelCount; i++) {
                    channels.put(new JSONObject().put("Status", 0).put("Battery", 100).put("BatteryStatus", "none"));
                }
                mState.put("Channels", channels);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The device information: its id and firmware (the model as the firmware's magic, the
         * version), as the data file's device gives them.
         */
        synchronized void setFirmware(String model, String version) {
            try {
                mState.put("DeviceInfo", new JSONObject().put("ID", connectKey).put("FWMagic", model)
                        .put("FWVersion", version != null ? version : mState.optString("Version")).put("ODMNum", "0"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The state of the device's card, e.g. "Normal" or "no_tfcard". */
        public synchronized void setCardStatus(String status) {
            try {
                mState.put("TFCard", new JSONObject().put("Status", status));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Waits for Wi-Fi set-up over UDP on host:port, where SmartLinkSender sends: a payload
         * "Base64(name)#&Base64(password)#&token" joins the device to that network; from then on it
         * answers each search request ({"Method":"search"}) with its id, version, type and the token.
         */
        public void listenForSetup(String host, int port) throws IOException {
            DatagramSocket socket = new DatagramSocket(new InetSocketAddress(host, port));
            mSetupSocket = socket;
            Thread thread = new Thread(() -> {
                byte[] buffer = new byte[2048];
                while (!socket.isClosed()) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        socket.receive(packet);
                        onSetupPacket(socket, packet);
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "stand-in-setup-" + connectKey);
            thread.setDaemon(true);
            thread.start();
        }

        public void stopListening() {
            if (mSetupSocket != null) {
                mSetupSocket.close();
            }
        }

        /** The Wi-Fi name and password the device was given; null before. */
        public synchronized String[] getWifi() {
            return mWifi;
        }

        private synchronized void onSetupPacket(DatagramSocket socket, DatagramPacket packet) throws IOException {
            String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            String[] fields = text.split("#&", -1);
            if (fields.length == 3) {
                Base64.Decoder decoder = Base64.getDecoder();
                mWifi = new String[]{new String(decoder.decode(fields[0]), StandardCharsets.UTF_8),
                        new String(decoder.decode(fields[1]), StandardCharsets.UTF_8)};
                mUlinkToken = fields[2];
            } else if (mWifi != null && text.contains("\"search\"")) {
                try {
                    byte[] reply = new JSONObject().put("DeviceID", connectKey).put("UID", connectKey)
                            .put("Version", mState.optString("Version"))
                            .put("devinfo", new JSONObject().put("ulinkToken", mUlinkToken).put("deviceType", "0"))
                            .toString().getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        }

        /** Whether the device has a card (its TFCard status is not "no_tfcard"). */
        synchronized boolean hasCard() {
            JSONObject card = mState.optJSONObject("TFCard");
            return card == null || !"no_tfcard".equals(card.optString("Status"));
        }

        /** Gives the device a recording of the channel (seconds). */
        public void addRecord(int channel, int start, int end, int type) {
            records.add(new int[]{start, end, type, channel});
        }

        public synchronized String getPassword() {
            return mPassword;
        }

        /** Gives the device a setting, e.g. ("AntiFlicker", true), as if set on the device itself. */
        public synchronized void putSetting(String key, Object value) {
            try {
                mState.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(key, e);
            }
        }

        /** Changes the device's password on the device itself (the app still knows the old one). */
        public synchronized void setPassword(String password) {
            mPassword = password;
        }

        /** One of the device's settings, e.g. "TimeZone". */
        public synchronized Object getSetting(String key) {
            return mState.opt(key);
        }

        synchronized boolean checkPassword(String user, String password) {
            return "admin".equals(user) && mPassword.equals(password == null ? "" : password);
        }

        int frameBytes() {
            return width * height * 3 / 2;
        }

        /** Result 0 with the settings after the request, 2 for a wrong password, 1 otherwise. */
        synchronized String answer(String requestText) {
            JSONObject reply = new JSONObject();
            try {
                JSONObject request = new JSONObject(requestText);
                JSONObject auth = request.optJSONObject("Authorization");
                if (auth != null && !checkPassword(auth.optString("Username"), auth.optString("Password"))) {
                    return reply.put("Result", 2).toString();
                }
                if ("set".equals(request.optString("Method"))) {
                    apply(request.getJSONObject("Set"));
                } else if (!"get".equals(request.optString("Method"))) {
                    return reply.put("Result", 1).toString();
                }
                return reply.put("Result", 0).put("State", new JSONObject(mState.toString())).toString();
            } catch (JSONException e) {
                return "{\"Result\":1}";
            }
        }

        private void apply(JSONObject set) throws JSONException {
            for (Iterator<String> keys = set.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if ("Password".equals(key)) {
                    mPassword = set.getString(key);
                } else if ("Channels".equals(key)) {
                    JSONObject changes = set.getJSONObject(key);
                    JSONArray channels = mState.getJSONArray("Channels");
                    for (Iterator<String> indexes = changes.keys(); indexes.hasNext(); ) {
                        String index = indexes.next();
                        JSONObject channel = channels.getJSONObject(Integer.parseInt(index));
                        JSONObject change = changes.getJSONObject(index);
                        for (Iterator<String> names = change.keys(); names.hasNext(); ) {
                            String name = names.next();
                            channel.put(name, change.get(name));
                        }
                    }
                } else {
                    mState.put(key, set.get(key));
                }
            }
        }
    }

    private static final class Connection {
        final Device device;
        final ConnectionListener listener;
        final Map<Integer, Stream> streams = new ConcurrentHashMap<>();
        final Map<Integer, Stream> replays = new ConcurrentHashMap<>();
        final Map<Integer, FileOutputStream> records = new ConcurrentHashMap<>();
        final Map<Integer, Boolean> backups = new ConcurrentHashMap<>();

        Connection(Device device, ConnectionListener listener) {
            this.device = device;
            this.listener = listener;
        }
    }

    /**
     * Sends grey frames of the device's size to the player, FPS a second, until stopped; a replay
     * (end set) stamps them from stamp (ms) on and ends at end (seconds).
     */
    private static final class Stream extends Thread {
        static final int FPS = 25;
        final long ctx;
        final Connection connection;
        final int channel;
        final DevicePlayer player;
        volatile boolean running = true;
        volatile boolean paused;
        long stamp;
        int end;

        Stream(long ctx, Connection connection, int channel, DevicePlayer player) {
            super("stand-in-stream-" + channel);
            setDaemon(true);
            this.ctx = ctx;
            this.connection = connection;
            this.channel = channel;
            this.player = player;
        }

        @Override
        public void run() {
            Device device = connection.device;
            byte[] frame = new byte[device.frameBytes()];
            java.util.Arrays.fill(frame, 0, device.width * device.height, (byte) 0x80);
            java.util.Arrays.fill(frame, device.width * device.height, frame.length, (byte) 0x80);
            long count = 0;
            while (running) {
                if (!paused) {
                    long time = end > 0 ? stamp : System.currentTimeMillis();
                    player.onTextureAvailable(device.width, device.height, frame, time, frame.length,
                            0, 1, channel, channel, ctx);
                    if (count++ == 0) {
                        connection.listener.onEvent(ctx, 15, channel);
                    }
                    player.onFramePlayed(time, end > 0 ? end : (int) (count / FPS), channel);
                    stamp += 1000 / FPS;
                    running = running && (end == 0 || stamp <= end * 1000L);
                    FileOutputStream record = connection.records.get(channel);
                    if (record != null) {
                        try {
                            record.write(frame);
                        } catch (IOException ignored) {
                        }
                    }
                }
                try {
                    Thread.sleep(1000 / FPS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
