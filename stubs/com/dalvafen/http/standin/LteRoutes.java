package com.dalvafen.http.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the account server stand-in (AccountServer): the 4G data packages of a SIM card, from
 * the data file's "lte_packages" (ICCID to a list of {name, period, state}); a card it does not
 * know has none.
 */
final class LteRoutes {
    private final JsonObject packages;

    LteRoutes(JsonObject data) {
        packages = data.has("lte_packages") ? data.getAsJsonObject("lte_packages") : new JsonObject();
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
