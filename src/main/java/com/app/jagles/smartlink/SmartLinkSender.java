package com.app.jagles.smartlink;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Sends Wi-Fi set-up data to devices that listen for it on UDP: in each round, a preamble of
 * small packets marks the start, then the payload goes out in packets; rounds repeat until
 * {@link #stop}. The host is the broadcast address unless the setting "smartlink.host" names
 * another (runs use 127.0.0.1); the port is {@link #PORT}.
 */
public class SmartLinkSender {
    public static final int PORT = 8300;

    private int mSendSleep = 100;
    private int mPackageSleep = 10;
    private int mPackageCount = 1;
    private int mSmallPackageCount = 3;
    private boolean mRetry;
    private volatile boolean mRunning;
    private Thread mThread;

    /** Pause between rounds, in ms. */
    public void setSendSleep(int sendSleep) {
        mSendSleep = sendSleep;
    }

    /** Pause between packets, in ms. */
    public void setPackageSleep(int packageSleep) {
        mPackageSleep = packageSleep;
    }

    /** Times the payload is sent in each round. */
    public void setPackageCount(int packageCount) {
        mPackageCount = packageCount;
    }

    /** Preamble packets in each round. */
    public void setSmallPackageCount(int smallPackageCount) {
        mSmallPackageCount = smallPackageCount;
    }

    /** A retry marks its preamble packets so devices can tell a new attempt. */
    public void setRetry(boolean retry) {
        mRetry = retry;
    }

    public synchronized void startSend(byte[] payload) throws IOException {
        stop();
        InetAddress host = InetAddress.getByName(System.getProperty("smartlink.host", "255.255.255.255"));
        DatagramSocket socket = new DatagramSocket();
        socket.setBroadcast(true);
        mRunning = true;
        mThread = new Thread(() -> {
            byte[] mark = {(byte) (mRetry ? 2 : 1)};
            try {
                while (mRunning) {
                    for (int i = 0; i < mSmallPackageCount && mRunning; i++) {
                        socket.send(new DatagramPacket(mark, mark.length, host, PORT));
                        Thread.sleep(mPackageSleep);
                    }
                    for (int i = 0; i < mPackageCount && mRunning; i++) {
                        socket.send(new DatagramPacket(payload, payload.length, host, PORT));
                        Thread.sleep(mPackageSleep);
                    }
                    Thread.sleep(mSendSleep);
                }
            } catch (IOException | InterruptedException ignored) {
            } finally {
                socket.close();
                synchronized (this) {
                    if (mThread == Thread.currentThread()) {
                        mRunning = false;
                        mThread = null;
                    }
                }
            }
        }, "smartlink-sender");
        mThread.setDaemon(true);
        mThread.start();
    }

    public synchronized void stop() {
        mRunning = false;
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }
}
