package com.dalvafen.http.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the account server stand-in (AccountServer): the 4G SIM cards of the devices, from the
 * data file's "sim_cards" (ICCID to {eseeid, status, all_flow, left_flow}), and their data
 * packages, from "lte_packages" (ICCID to a list of {name, period, state}); a card it does not
 * know has none.
 */
final class LteRoutes {
    private final JsonObject packages;
    private final JsonObject cards;

    LteRoutes(JsonObject data) {
        packages = data.has("lte_packages") ? data.getAsJsonObject("lte_packages") : new JsonObject();
        cards = data.has("sim_cards") ? data.getAsJsonObject("sim_cards") : new JsonObject();
    }

    /** The card in the device, {iccid, status, all_flow, left_flow}; null when it has none. */
    JsonObject card(String eseeid) {
        for (Map.Entry<String, JsonElement> e : cards.entrySet()) {
            if (e.getValue().getAsJsonObject().get("eseeid").getAsString().equals(eseeid)) {
                JsonObject card = e.getValue().getAsJsonObject().deepCopy();
                card.addProperty("iccid", e.getKey());
                return card;
            }
        }
        return null;
    }

    /**
     * /iot/card_info: the card iccid in the device eseeid; /iot/unlock_card: unlocks it (status 1,
     * normal). A card the device does not hold is refused.
     */
    JsonObject cardCall(String path, Map<String, String> p) throws AccountServer.ApiError {
        JsonObject card = cards.has(p.getOrDefault("iccid", "")) ? cards.getAsJsonObject(p.get("iccid")) : null;
        if (card == null || !card.get("eseeid").getAsString().equals(p.get("eseeid"))) {
            throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "no card " + p.get("iccid") + " in " + p.get("eseeid"));
        }
        if (path.equals("/iot/unlock_card")) {
            card.addProperty("status", 1);
        }
        return card(p.get("eseeid"));
    }

    /** /lte/packages: {"list": [{name, period, state}]} of the card iccid. */
    Map<String, Object> packages(Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        JsonArray known = packages.has(p.getOrDefault("iccid", "")) ? packages.getAsJsonArray(p.get("iccid")) : new JsonArray();
        for (JsonElement e : known) {
            JsonObject o = e.getAsJsonObject();
            list.add(AccountServer.obj("name", o.get("name").getAsString(), "period", o.get("period").getAsString(),
                    "state", o.get("state").getAsString()));
        }
        return AccountServer.obj("list", list);
    }
}
