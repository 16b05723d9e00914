package com.dalvafen.http.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the account server stand-in (AccountServer): the store's web pages (plain HTML), the
 * cloud store's orders and trials, and the account's contact-us state (an unread feedback reply,
 * an unread customer-service message). From the data file: "contact" ({account:
 * {"feedback_reply": bool, "customer_url": page}}), "orders" ([{order_id, owner, paid}], the
 * server's payment records), "cloud_trials" ([{eseeid, channel}], devices granted one trial) and
 * "cloud_services" ([{eseeid, channel, name, cycle_day, total_day, start, upload, auto_renew}], the
 * devices' cloud plans; the same entries CloudRoutes serves, so a change made here is what it sees).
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
    /** Orders by id: their owner, goods and whether the server holds them paid. */
    private final Map<String, JsonObject> orders = new HashMap<>();
    /** Cloud plans by device channel ("eseeid/channel"). */
    private final Map<String, JsonObject> services = new LinkedHashMap<>();
    /** Devices ("eseeid/channel") the server grants one cloud trial. */
    private final Set<String> trials = new HashSet<>();

    StoreRoutes(JsonObject data) {
        if (data.has("orders")) {
            for (JsonElement e : data.getAsJsonArray("orders")) {
                orders.put(e.getAsJsonObject().get("order_id").getAsString(), e.getAsJsonObject());
            }
        }
        if (data.has("cloud_services")) {
            for (JsonElement e : data.getAsJsonArray("cloud_services")) {
                JsonObject o = e.getAsJsonObject();
                services.put(o.get("eseeid").getAsString() + "/" + o.get("channel").getAsInt(), o);
            }
        }
        if (data.has("cloud_trials")) {
            for (JsonElement e : data.getAsJsonArray("cloud_trials")) {
                trials.add(e.getAsJsonObject().get("eseeid").getAsString() + "/" + e.getAsJsonObject().get("channel").getAsInt());
            }
        }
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
     * Payment parameters of the account's order (made unpaid on first sight): for Alipay an order
     * string, for WeChat pay a prepay id. The payment provider never confirms here, so the order
     * stays as the records say.
     */
    Map<String, Object> pay(String account, Map<String, String> p) throws AccountServer.ApiError {
        JsonObject order = order(account, p.get("order_id"));
        if (order == null) {
            order = new JsonObject();
            order.addProperty("order_id", p.get("order_id"));
            order.addProperty("owner", account);
            order.addProperty("goods_type", p.get("goods_type"));
            order.addProperty("paid", false);
            orders.put(p.get("order_id"), order);
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("order_id", p.get("order_id"));
        o.put("order_info", "out_trade_no=" + p.get("order_id") + "&subject=" + p.get("goods_type"));
        o.put("prepayid", "prepay-" + p.get("order_id"));
        o.put("noncestr", Long.toHexString(p.get("order_id").hashCode()));
        o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return o;
    }

    Map<String, Object> orderStatus(String account, Map<String, String> p) throws AccountServer.ApiError {
        JsonObject order = order(account, p.get("order_id"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("order_id", p.get("order_id"));
        o.put("paid", order != null && order.get("paid").getAsBoolean());
        return o;
    }

    /**
     * The device channel's plan ("package": name, loop days, total days, the period start and end
     * in ms, days left from today, days since it ended, upload on/off; absent when it has none)
     * and the device's channels that have a plan. The plan runs total_day days from its start.
     */
    Map<String, Object> service(Map<String, String> p) {
        String eseeid = p.get("eseeid");
        List<Integer> channels = new ArrayList<>();
        for (JsonObject o : services.values()) {
            if (o.get("eseeid").getAsString().equals(eseeid)) {
                channels.add(o.get("channel").getAsInt());
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("channels", channels);
        JsonObject plan = services.get(eseeid + "/" + p.get("channel"));
        if (plan != null) {
            long day = 24L * 3600 * 1000;
            long start = LocalDate.parse(plan.get("start").getAsString()).toEpochDay() * day;
            long end = start + plan.get("total_day").getAsInt() * day;
            long today = LocalDate.now(ZoneOffset.UTC).toEpochDay() * day;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("name", plan.get("name").getAsString());
            o.put("cycle_day", plan.get("cycle_day").getAsInt());
            o.put("total_day", plan.get("total_day").getAsInt());
            o.put("start", start);
            o.put("end", end);
            o.put("left_day", Math.max(0, (end - today) / day));
            o.put("past_day", Math.max(0, (today - end) / day));
            o.put("upload", plan.get("upload").getAsBoolean());
            answer.put("package", o);
        }
        return answer;
    }

    /** Turns the plan's upload on or off; a channel without a plan is refused. */
    Map<String, Object> setUpload(Map<String, String> p, boolean upload) throws AccountServer.ApiError {
        JsonObject plan = services.get(p.get("eseeid") + "/" + p.get("channel"));
        if (plan == null) {
            throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "no cloud plan on this channel");
        }
        plan.addProperty("upload", upload);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("upload", upload);
        return o;
    }

    /** The auto renewals of the given devices' plans. */
    Map<String, Object> contracts(Set<String> eseeids) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : services.entrySet()) {
            JsonObject plan = e.getValue();
            if (eseeids.contains(plan.get("eseeid").getAsString()) && plan.has("auto_renew") && plan.get("auto_renew").getAsBoolean()) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("contract_id", "renew-" + e.getKey());
                o.put("eseeid", plan.get("eseeid").getAsString());
                o.put("channel", plan.get("channel").getAsInt());
                list.add(o);
            }
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("list", list);
        return o;
    }

    Map<String, Object> cancelAutoRenew(Set<String> eseeids, String contractId) throws AccountServer.ApiError {
        JsonObject plan = contractId == null || !contractId.startsWith("renew-") ? null : services.get(contractId.substring(6));
        if (plan == null || !eseeids.contains(plan.get("eseeid").getAsString())) {
            throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "no contract " + contractId);
        }
        plan.addProperty("auto_renew", false);
        return new LinkedHashMap<>();
    }

    /** One trial for a device the records list; any other is refused. */
    Map<String, Object> trial(Map<String, String> p) throws AccountServer.ApiError {
        if (!trials.remove(p.get("eseeid") + "/" + p.get("channel"))) {
            throw new AccountServer.ApiError(403, AccountServer.ERR_PARAM, "no trial for this device");
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("trial", true);
        return o;
    }

    private JsonObject order(String account, String id) throws AccountServer.ApiError {
        if (id == null || id.isEmpty()) {
            throw new AccountServer.ApiError(400, AccountServer.ERR_PARAM, "no order id");
        }
        JsonObject order = orders.get(id);
        if (order != null && !order.get("owner").getAsString().equals(account)) {
            throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "no order " + id + " of yours");
        }
        return order;
    }

    /**
     * A page of the store under /store/: the shop's start page, open to all, which asks the app
     * for the account's device models through its bridge; the cloud store's goods page, for a
     * logged-in account (account null: the token is missing or wrong).
     */
    Page page(String path, String account) {
        if (path.equals("/store/src/Goods/Goods.html")) {
            if (account == null) {
                return new Page(401, "401 Unauthorized", "<h1>401 Unauthorized</h1>");
            }
            return new Page(200, "Cloud store", "<h1>Cloud store of " + account + "</h1>"
                    + "<button onclick=\"androidNative.evocateAliPay('order-'+Date.now(),'cloud')\">Alipay</button>"
                    + "<button onclick=\"androidNative.evocateWeChatPay('order-'+Date.now(),'cloud')\">WeChat pay</button>"
                    + "<script>function pay_result_H5(r){document.body.insertAdjacentHTML('beforeend','<p>'+(r.payInfo.success?'paid':'not paid')+'</p>');}</script>");
        }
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
