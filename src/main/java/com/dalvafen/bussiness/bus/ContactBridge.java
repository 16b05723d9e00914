package com.dalvafen.bussiness.bus;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the parts of a screen talk without knowing each other: bridges register under a tag, and
 * a bundle sent by one bridge reaches the other bridges of its tag. A sticky bundle is also kept
 * for the bridges of the tag that register later.
 */
public final class ContactBridge {

    /** One end of a contact. */
    public interface Bridge {
        String bridgeTag();

        Object onContactAvailable(Bundle data);
    }

    private static final Map<String, List<Bridge>> sBridges = new HashMap<>();
    private static final Map<String, List<Bundle>> sSticky = new HashMap<>();

    private ContactBridge() {
    }

    /** Registers the bridge; it receives the sticky bundles of its tag at once. */
    public static void register(Bridge bridge) {
        List<Bundle> sticky;
        synchronized (ContactBridge.class) {
            List<Bridge> bridges = sBridges.get(bridge.bridgeTag());
            if (bridges == null) {
                bridges = new ArrayList<>();
                sBridges.put(bridge.bridgeTag(), bridges);
            }
            if (bridges.contains(bridge)) {
                return;
            }
            bridges.add(bridge);
            List<Bundle> kept = sSticky.get(bridge.bridgeTag());
            sticky = kept == null ? new ArrayList<>() : new ArrayList<>(kept);
        }
        for (Bundle data : sticky) {
            bridge.onContactAvailable(data);
        }
    }

    /** Unregisters the bridge; the sticky bundles of its tag go when its last bridge goes. */
    public static synchronized void unregister(Bridge bridge) {
        List<Bridge> bridges = sBridges.get(bridge.bridgeTag());
        if (bridges != null && bridges.remove(bridge) && bridges.isEmpty()) {
            sBridges.remove(bridge.bridgeTag());
            sSticky.remove(bridge.bridgeTag());
        }
    }

    /** Hands the bundle to the other bridges of the sender's tag; returns the last non-null answer. */
    public static Object send(Bridge from, Bundle data) {
        List<Bridge> targets;
        synchronized (ContactBridge.class) {
            List<Bridge> bridges = sBridges.get(from.bridgeTag());
            targets = bridges == null ? new ArrayList<>() : new ArrayList<>(bridges);
        }
        Object answer = null;
        for (Bridge bridge : targets) {
            if (bridge != from) {
                Object result = bridge.onContactAvailable(data);
                answer = result != null ? result : answer;
            }
        }
        return answer;
    }

    /** Like send, and keeps the bundle for bridges of the tag that register later. */
    public static Object sendByStick(Bridge from, Bundle data) {
        synchronized (ContactBridge.class) {
            List<Bundle> kept = sSticky.get(from.bridgeTag());
            if (kept == null) {
                kept = new ArrayList<>();
                sSticky.put(from.bridgeTag(), kept);
            }
            kept.add(data);
        }
        return send(from, data);
    }
}
