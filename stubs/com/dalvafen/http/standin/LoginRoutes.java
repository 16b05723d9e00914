/*
 * Holds each account's region code and remaining region-change count in memory, both seeded from
 * the data file's "regions" map, plus each account's bound phone number, which starts unset.
 * dispatch serves the logged-in calls against these maps. dispatchPublic answers the captcha calls
 * and the IP-location lookups from the data file's "captcha" and "ip_location" objects. A region
 * edit uses up one remaining change only when it replaces a different, non-empty region.
 */
package com.dalvafen.http.standin;

import static com.dalvafen.http.standin.AccountServer.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in part of the account server (see AccountServer): the account's region and how often it
 * may still change it, bound phone numbers, the captcha (its configuration, page and answer
 * check) and the IP location of this machine, from the data file's "login" key.
 */
final class LoginRoutes {
    private static final Pattern MAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern MOBILE = Pattern.compile("\\+?\\d{6,15}");

    /** An answer that is a web page, not JSON. */
    static final class Html {
        final String text;

        Html(String text) {
            this.text = text;
        }
    }

    private final JsonObject data;
    private final Map<String, String> regions = new HashMap<>();
    private final Map<String, Integer> editTimes = new HashMap<>();
    private final Map<String, String> mobiles = new HashMap<>();

    LoginRoutes(JsonObject data) {
        this.data = data;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("regions").entrySet()) {
            regions.put(e.getKey(), e.getValue().getAsJsonObject().get("code").getAsString());
            editTimes.put(e.getKey(), e.getValue().getAsJsonObject().get("edit_times").getAsInt());
        }
    }

    /** The calls of a logged-in account. */
    Object dispatch(String path, Map<String, String> p, String account) throws AccountServer.ApiError {
        switch (path) {
            case "/user/region":
                return obj("region_code", regions.getOrDefault(account, ""), "edit_times", editTimes.getOrDefault(account, 1));
            case "/user/edit_region": {
                String code = p.getOrDefault("region_code", "");
                String old = regions.getOrDefault(account, "");
                int times = editTimes.getOrDefault(account, 1);
                if (code.isEmpty()) {
                    throw new AccountServer.ApiError(400, AccountServer.ERR_PARAM, "no region");
                }
                if (!old.isEmpty() && !old.equals(code)) {
                    // the first binding is free, each change after it uses one chance
                    if (times <= 0) {
                        throw new AccountServer.ApiError(403, AccountServer.ERR_PARAM, "no more chances to change the region");
                    }
                    editTimes.put(account, times - 1);
                }
                regions.put(account, code);
                return obj("region_code", code, "edit_times", editTimes.getOrDefault(account, 1));
            }
            case "/user/bind_mobile": {
                String mobile = p.getOrDefault("mobile", "");
                if (!MOBILE.matcher(mobile).matches()) {
                    throw new AccountServer.ApiError(400, AccountServer.ERR_PARAM, "malformed phone number");
                }
                mobiles.put(account, mobile);
                return obj("mobile", mobile);
            }
            default:
                throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "no such call " + path);
        }
    }

    String mobile(String account) {
        return mobiles.getOrDefault(account, "");
    }

    /** The mail to bind, refused when malformed. */
    static String checkMail(String mail) throws AccountServer.ApiError {
        if (mail == null || !MAIL.matcher(mail).matches()) {
            throw new AccountServer.ApiError(400, AccountServer.ERR_PARAM, "malformed mail address");
        }
        return mail;
    }

    /** The calls without login: the captcha and the IP location. */
    Object dispatchPublic(String path, Map<String, String> p, boolean accountExists) throws AccountServer.ApiError {
        JsonObject captcha = data.getAsJsonObject("captcha");
        switch (path) {
            case "/user/allow_third_captcha":
                return obj("allow", accountExists);
            case "/app/custom":
                return obj("thirdCaptchaInfo", encrypt(captcha.get("info").toString()));
            case "/captcha":
                return new Html("<html><body><form id=\"captcha\" method=\"post\" action=\"/captcha/verify\">"
                        + "<p>" + captcha.get("question").getAsString() + "</p><input name=\"answer\">"
                        + "<button>OK</button></form><script>androidNative.initFinished('');"
                        + "document.getElementById('captcha').onsubmit=function(e){e.preventDefault();"
                        + "fetch('/captcha/verify',{method:'POST',body:'answer='+encodeURIComponent(this.answer.value)})"
                        + ".then(function(r){return r.text();}).then(function(t){androidNative.pushCaptchaVerify(t);});};"
                        + "</script></body></html>");
            case "/captcha/verify": {
                if (!captcha.get("answer").getAsString().equals(p.getOrDefault("answer", "").trim())) {
                    throw new AccountServer.ApiError(400, AccountServer.ERR_VERIFY_CODE, "wrong captcha answer");
                }
                return obj("success", UUID.randomUUID().toString());
            }
            default: {
                // /ip/location/<ip>: the data file's location of that address; no address asks
                // for the caller's own, which is always 127.0.0.1 on this server
                String ip = path.substring("/ip/location".length()).replace("/", "");
                ip = ip.isEmpty() ? "127.0.0.1" : ip;
                JsonObject entry = data.getAsJsonObject("ip_location").getAsJsonObject(ip);
                if (entry == null) {
                    throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "no location for " + ip);
                }
                Map<String, Object> location = obj("status", "success", "query", ip);
                entry.entrySet().forEach(e -> location.put(e.getKey(), e.getValue().getAsString()));
                return location;
            }
        }
    }

    /** The captcha configuration as the app reads it: AES/ECB of the app bundle's key, Base64. */
    private String encrypt(String plain) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest((data.get("app_bundle").getAsString()
                    + "YOUR_CAPTCHA_KEY_SALT").getBytes(StandardCharsets.UTF_8));
            byte[] bytes = plain.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(Arrays.copyOf(bytes, (bytes.length + 15) / 16 * 16)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
