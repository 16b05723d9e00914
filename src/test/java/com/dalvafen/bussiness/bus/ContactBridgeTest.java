/*
 * Checks ContactBridge's static registry with bridges built by the bridge helper, each recording
 * the k string of every bundle it receives. A plain send goes only to bridges of the sender's tag
 * already registered, never to the sender, while a sticky send is also handed to a bridge of that
 * tag registered later. The registry is static, so every bridge is unregistered at the end.
 */
package com.dalvafen.bussiness.bus;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The bridge hands a bundle to the other bridges of the sender's tag; sticky ones wait for late bridges. */
@RunWith(RobolectricTestRunner.class)
public class ContactBridgeTest {

    /**
     * Each bridge appends the bundle's k value to its own list, which lets the test see which
     * bridges were reached and in what order; the null return is not used here.
     */
    private static ContactBridge.Bridge bridge(String tag, List<String> got) {
        return new ContactBridge.Bridge() {
            @Override
            public String bridgeTag() {
                return tag;
            }

            @Override
            public Object onContactAvailable(Bundle data) {
                got.add(data.getString("k"));
                return null;
            }
        };
    }

    @Test
    public void sendReachesOthersOfTheTagAndStickyReachesLateOnes() {
        List<String> screen = new ArrayList<>();
        List<String> panel = new ArrayList<>();
        List<String> elsewhere = new ArrayList<>();
        ContactBridge.Bridge screenBridge = bridge("float", screen);
        ContactBridge.Bridge otherTag = bridge("other", elsewhere);
        ContactBridge.register(screenBridge);
        ContactBridge.register(otherTag);

        Bundle plain = new Bundle();
        plain.putString("k", "plain");
        // When this plain send runs, only the sender carries the float tag, so no bridge receives
        // it.
        ContactBridge.send(screenBridge, plain);
        Bundle sticky = new Bundle();
        sticky.putString("k", "sticky");
        ContactBridge.sendByStick(screenBridge, sticky);

        ContactBridge.Bridge panelBridge = bridge("float", panel);
        // Registering a late float bridge delivers the stored sticky bundle at once; the sender
        // and the other-tag bridge get nothing.
        ContactBridge.register(panelBridge);
        assertEquals(List.of("sticky"), panel);
        assertEquals(List.of(), screen);
        assertEquals(List.of(), elsewhere);

        // A send from the panel now reaches the screen bridge, so delivery follows the sender,
        // whichever bridge it is.
        ContactBridge.send(panelBridge, plain);
        assertEquals(List.of("plain"), screen);
        // The registry is static, so the bridges are removed here; otherwise they would still
        // receive sends from later tests.
        ContactBridge.unregister(panelBridge);
        ContactBridge.unregister(screenBridge);
        ContactBridge.unregister(otherTag);
    }
}
