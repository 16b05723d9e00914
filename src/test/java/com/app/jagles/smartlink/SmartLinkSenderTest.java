/*
 * Checks the UDP output of SmartLinkSender. A listener is bound on loopback at the sender's port,
 * and the smartlink.host system property points the sender there. With two small packages and one
 * package configured, the listener expects two one-byte marks, each holding 2, followed by one
 * datagram equal to the payload bytes.
 */
package com.app.jagles.smartlink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/** The sender's UDP packets reach a listener on this machine: preamble marks, then the payload. */
public class SmartLinkSenderTest {

    @Test
    public void sendsPreambleThenPayloadOverUdp() throws Exception {
        // The property is set before the sender is built and cleared in the outer finally, so no
        // host value leaks to other tests in the same JVM.
        System.setProperty("smartlink.host", "127.0.0.1");
        try (DatagramSocket listener = new DatagramSocket(SmartLinkSender.PORT, InetAddress.getByName("127.0.0.1"))) {
            // The five-second timeout makes a missing packet fail with SocketTimeoutException
            // instead of blocking forever.
            listener.setSoTimeout(5000);
            SmartLinkSender sender = new SmartLinkSender();
            sender.setSmallPackageCount(2);
            sender.setPackageCount(1);
            sender.setRetry(true);
            byte[] payload = "YWI=#&#&1000".getBytes(StandardCharsets.UTF_8);
            sender.startSend(payload);
            try {
                byte[] buffer = new byte[256];
                for (int i = 0; i < 2; i++) {
                    DatagramPacket mark = new DatagramPacket(buffer, buffer.length);
                    listener.receive(mark);
                    assertEquals(1, mark.getLength());
                    assertEquals(2, buffer[0]);
                }
                DatagramPacket data = new DatagramPacket(buffer, buffer.length);
                listener.receive(data);
                byte[] got = new byte[data.getLength()];
                System.arraycopy(buffer, 0, got, 0, got.length);
                assertArrayEquals(payload, got);
            } finally {
                // The sender is stopped even when an assertion fails, and before the listener
                // socket closes.
                sender.stop();
            }
        } finally {
            System.clearProperty("smartlink.host");
        }
    }
}
