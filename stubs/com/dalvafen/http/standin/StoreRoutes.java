package com.dalvafen.http.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the account server stand-in (AccountServer): the store's web pages (plain HTML) and the
 * account's contact-us state (an unread feedback reply, an unread customer-service message), from
 * the data file's "contact" key ({account: {"feedback_reply": bool, "customer_url": page}}).
 */
final class StoreRoutes {

    /** An HTML page answered as text/html instead of JSON. */
    static final class Page {
        final int status;
        final byte[] html;

        Page(int status, String title, String body) {
            this.status = status;
            this.html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                    + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        }
    }

    private final Map<String, JsonObject> contact = new HashMap<>();

    StoreRoutes(JsonObject data) {
        if (data.has("contact")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("contact").entrySet()) {
                contact.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
    }

    /** The feedback reply state of the account; reading it does not clear it. */
    Map<String, Object> feedbackReplyStatus(String account) {
        JsonObject c = contact.get(account);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("reply_status", c != null && c.has("feedback_reply") && c.get("feedback_reply").getAsBoolean());
        return o;
    }

    /** The account's unread customer-service message: the page showing it, none when absent. */
    Map<String, Object> offlineCustomerMsg(String account, String baseUrl) {
        JsonObject c = contact.get(account);
        Map<String, Object> o = new LinkedHashMap<>();
        if (c != null && c.has("customer_url")) {
            o.put("customer_url", baseUrl + c.get("customer_url").getAsString());
        }
        return o;
    }

    /**
     * A page of the store under /store/: the shop's start page, open to all, which asks the app
     * for the account's device models through its bridge.
     */
    Page page(String path) {
        if (path.equals("/store/")) {
            return new Page(200, "Store", "<h1>Store</h1><ul id=\"models\"></ul><script>"
                    + "function handleCallbackgetUserModels(models){document.getElementById('models').innerHTML="
                    + "models.map(function(m){return '<li>'+m+'</li>';}).join('');}"
                    + "if(window.AndroidBridge){AndroidBridge.callNativeMethod(JSON.stringify({method:'getUserModels',callbackId:'1'}));}"
                    + "</script>");
        }
        return new Page(404, "404 Not Found", "<h1>404 Not Found</h1>");
    }
}
