/*
 * onTaskStart opens one broadcasting UDP socket and hands it to a daemon thread. That thread
 * loops, sending the request and then waiting for a reply, which it parses as JSON. The loop ends
 * when mIsRunning is false or the socket is closed. onTaskStop closes the socket, which also wakes
 * a blocked receive.
 */
package com.dalvafen.device.task.wifi;

import android.content.Context;

import com.app.jagles.smartlink.SmartLinkSender;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.pojo.MultiCastResponseInfo;
import com.dalvafen.device.task.base.BaseSetupTask;
import com.google.gson.Gson;
import com.nordatra.base.log.JALog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Searches the LAN for devices: sends a search request over UDP once a second (to the broadcast
 * address, or the host of the setting "smartlink.host") on the devices' set-up port, and reports
 * each answer (a MultiCastResponseInfo) as an unfinished result until stopped.
 */
public class SearchDeviceTask extends BaseSetupTask {
    private static final String TAG = "SearchDeviceTask";
    static final String SEARCH_REQUEST = "{\"Method\":\"search\"}";

    private DatagramSocket mSocket;

    public SearchDeviceTask(Context context, DeviceSetupTag tag, int timeout) {
        super(context, tag, timeout);
    }

    @Override
    protected boolean onTaskInit(Object... params) {
        return true;
    }

    @Override
    protected void onTaskStart() {
        try {
            DatagramSocket socket = new DatagramSocket();
            socket.setBroadcast(true);
            // The one-second receive timeout paces the loop when nobody answers, because each
            // timeout leads straight to the next send.
            socket.setSoTimeout(1000);
            mSocket = socket;
            // If the host cannot be resolved, the exception's message is reported through
            // requestError and no search thread starts.
            InetAddress host = InetAddress.getByName(System.getProperty("smartlink.host", "255.255.255.255"));
            Thread thread = new Thread(() -> search(socket, host), "device-search");
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            requestError(e.getMessage());
        }
    }

    private void search(DatagramSocket socket, InetAddress host) {
        byte[] request = SEARCH_REQUEST.getBytes(StandardCharsets.UTF_8);
        byte[] buffer = new byte[2048];
        // mIsRunning is volatile, so this thread sees the reset made by requestStop.
        while (mIsRunning && !socket.isClosed()) {
            try {
                socket.send(new DatagramPacket(request, request.length, host, SmartLinkSender.PORT));
                DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                socket.receive(reply);
                String text = new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8);
                // A reply that is not valid JSON throws and is only logged, so the loop goes on.
                MultiCastResponseInfo info = new Gson().fromJson(text, MultiCastResponseInfo.class);
                // mIsRunning is checked again because a stop may arrive while the reply is being
                // parsed.
                if (info != null && mIsRunning) {
                    requestComplete(info, false);
                }
            } catch (java.net.SocketTimeoutException ignored) {
            } catch (IOException | RuntimeException e) {
                JALog.i(TAG, "search: " + e);
                // A closed socket here means onTaskStop ran, so the thread returns without
                // reaching the close below.
                if (socket.isClosed()) {
                    return;
                }
            }
        }
        socket.close();
    }

    @Override
    protected void onTaskStop() {
        if (mSocket != null) {
            mSocket.close();
        }
    }
}
