/*
 * Serves the account API over HTTPS from in-memory state: start() loads a JSON data file into
 * accounts, devices, cameras, demos and alarms, binds a TLS server on a free loopback port and
 * starts it. Each request goes through handle, which merges query and form parameters and then,
 * holding the server's lock, passes them to dispatch. dispatch falls through to dispatchDevice and
 * then dispatchGroupShare until a path matches, and hands some paths to the login, cloud, LTE,
 * store and alarm route objects. Most calls first turn access_token into an Account through
 * account(), and owner or share checks decide which devices a call may touch. A failure is thrown
 * as ApiError and answered as JSON with its HTTP status, while route pages come back as HTML.
 */
package com.dalvafen.http.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the product's account server, which can't be had: an HTTPS server on 127.0.0.1
 * (a free port) answering every call of AccountApi (user, device, group and share calls) from
 * state it keeps in memory. Accounts, their first devices, the demo list and the alarm list come
 * from a JSON data file (stubs/account-server.json); its certificate is the one in
 * src/main/assets/server_cert.pem that the app pins. It sends no mail or SMS: reset links and
 * verify codes are printed, and the verify code is the data file's "verify_code" (random when the
 * file has none). Errors answer with an HTTP status and {"error": code, "error_description"}.
 * Run alone: java ... com.dalvafen.http.standin.AccountServer [data file].
 */
public final class AccountServer {
    /**
     * Read by main when no path is given on the command line; start itself always takes an
     * explicit file.
     */
    public static final String DEFAULT_DATA = "stubs/account-server.json";
    /**
     * Opened with a relative path, so it resolves against the working directory the JVM was
     * started in, as does the default data file.
     */
    private static final String KEYSTORE = "stubs/account-server.p12";
    /**
     * Unlocks both the PKCS12 store and its private key, since the same array is passed to load
     * and to the key manager's init.
     */
    private static final char[] KEYSTORE_PASSWORD = "standin".toCharArray();
    /**
     * Page length of /device/list only: page n starts at item (n - 1) * 20, so page 3 begins at
     * item 40. The demo and alarm lists take start and count from the caller instead.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Token lifetime of 604800 seconds, stored in tokenExpiry as login time plus 604,800,000 ms
     * and also sent back as expires_in.
     */
    private static final long TOKEN_SECONDS = 7 * 24 * 3600;

    /** The error codes of an error answer. */
    static final int ERR_TOKEN = 1, ERR_PASSWORD = 2, ERR_NOT_FOUND = 3, ERR_EXISTS = 4, ERR_PARAM = 5,
            ERR_VERIFY_CODE = 7;

    /**
     * Serializes every JSON answer, whether maps from obj(), lists or Gson JsonObjects.
     */
    private final Gson gson = new Gson();
    /**
     * Only used for verify codes when the data file sets none.
     */
    private final SecureRandom random = new SecureRandom();
    private final HttpsServer server;
    /**
     * Null when the data file has no verify_code, which makes each /user/send_verify_code draw a
     * fresh random code.
     */
    private final String verifyCode;
    /**
     * Keyed by account name in data-file order. That order gives the number after the last '-' in
     * each token, and no code path removes or re-adds an account.
     */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /**
     * Maps a token to an account name. Each login adds an entry and none is ever removed, so a
     * token lasts until its expiry in tokenExpiry makes account() reject it.
     */
    private final Map<String, String> tokens = new HashMap<>();
    /**
     * Filled together with tokens, so every key of tokens has an expiry here; account() and the
     * store page path unbox it without a null check.
     */
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    /**
     * Holds the latest code per account name. A new send replaces it and a successful reset
     * removes it, so each code works once.
     */
    private final Map<String, String> verifyCodes = new HashMap<>();
    /**
     * Maps a reset key to an account name; the key is printed as part of the reset link.
     */
    private final Map<String, String> resetLinks = new HashMap<>();
    /**
     * Maps a device id to its device. Insertion order is the order of every device list answer,
     * and ids are never reused because nextDeviceId only grows.
     */
    private final Map<Long, Device> devices = new LinkedHashMap<>();
    /**
     * Holds every camera of every device by camera id, so camera ids are unique across devices.
     */
    private final Map<Integer, Camera> cameras = new LinkedHashMap<>();
    /**
     * Share codes not yet accepted. An accept moves the Share to grants, and removing the device
     * drops its codes.
     */
    private final Map<String, Share> codes = new HashMap<>();
    /**
     * Accepted or direct shares, each with a receiver set; grant() searches this list in order.
     */
    private final List<Share> grants = new ArrayList<>();
    /**
     * Demo entries as parsed. /device/increase_play_count changes them in place, so later
     * demo_list answers show the new count.
     */
    private final List<JsonObject> demos = new ArrayList<>();
    /**
     * Alarms in data-file order; alarm_list walks the list backwards so the last one in the file
     * comes first.
     */
    private final List<JsonObject> alarms = new ArrayList<>();
    private final LoginRoutes login;
    private final CloudRoutes cloud;
    private final LteRoutes lte;
    private final StoreRoutes store;
    /**
     * Given the alarms list object while it is still empty; the constructor adds the data file's
     * alarms to that same object afterwards.
     */
    private final AlarmRoutes alarmRoutes = new AlarmRoutes(alarms);
    /** The latest firmware of each device model: {model: {"version", "force"}}. */
    private final JsonObject firmware;
    /**
     * Next id for a new device. The data-file devices take 1, 2, ... in file order before any
     * /device/add.
     */
    private long nextDeviceId = 1;
    /**
     * Kept above every camera id seen so far, so added channels never collide: with file cameras 5
     * and 9 it becomes 10.
     */
    private int nextCameraId = 1;

    /**
     * One login account. loginTime is 0 until the account logs in during this run, and
     * previousLoginTime holds the login before the latest. pushIds holds 'platform:id' strings,
     * and groups are keyed by group id and belong to this account only.
     */
    private static class Account {
        String name, password, mail, privateData, privateDataTime;
        long loginTime, previousLoginTime;
        boolean pushEnable = true, pushSound = true;
        final Set<String> pushIds = new LinkedHashSet<>();
        final Map<String, Group> groups = new LinkedHashMap<>();
    }

    /**
     * A device owned by one account. status starts at 1 unless the data file sets one, and is sent
     * as the device's status. cameraIds is in channel order, and setChannels drops the last
     * channel first.
     */
    private static class Device {
        long id;
        String owner, eseeid, serialNo, user, password, nickname, model, version;
        int deviceType;
        int status = 1;
        boolean push;
        final List<Integer> cameraIds = new ArrayList<>();
    }

    /**
     * A channel of a device. deviceId points back into devices, and the owner can change name and
     * cover through /device/modify_camera.
     */
    private static class Camera {
        int id;
        long deviceId;
        String name, cover;
    }

    /**
     * An account's camera group; its cameras may belong to the account's own devices or to devices
     * shared with it.
     */
    private static class Group {
        String id, name, icon;
        final List<Integer> cameraIds = new ArrayList<>();
    }

    /**
     * A share of one device. code is null for a direct /share/to_account share, receiver is null
     * until a code is accepted, and expiresAt is Long.MAX_VALUE when no time limit was given;
     * permission is stored and listed as sent.
     */
    private static class Share {
        String code, owner, receiver;
        long deviceId, expiresAt;
        int permission;
    }

    /** An error answer. */
    static class ApiError extends Exception {
        /**
         * status is the HTTP status of the answer, and code is the ERR_ value put in its 'error'
         * field.
         */
        final int status, code;

        ApiError(int status, int code, String description) {
            super(description);
            this.status = status;
            this.code = code;
        }
    }

    /**
     * The data file must hold 'accounts', 'devices', 'demos' and 'alarms' arrays, since Gson
     * returns null for a missing member and the loops would then fail. 'verify_code', 'firmware'
     * and a device's model, version, status and password may be left out.
     */
    private AccountServer(JsonObject data) throws IOException, GeneralSecurityException {
        verifyCode = data.has("verify_code") ? data.get("verify_code").getAsString() : null;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account account = new Account();
            account.name = o.get("account").getAsString();
            account.password = o.get("password").getAsString();
            account.mail = o.get("mail").getAsString();
            accounts.put(account.name, account);
        }
        for (JsonElement e : data.getAsJsonArray("devices")) {
            JsonObject o = e.getAsJsonObject();
            // Each file device goes through newDevice and takes the next device id; its owner name
            // is stored as written.
            Device device = newDevice(o.get("owner").getAsString(), o.get("eseeid").getAsString());
            device.nickname = o.get("nickname").getAsString();
            device.model = o.has("model") ? o.get("model").getAsString() : null;
            device.version = o.has("version") ? o.get("version").getAsString() : null;
            if (o.has("status")) {
                device.status = o.get("status").getAsInt();
            }
            if (o.has("password")) {
                device.password = o.get("password").getAsString();
            }
            // Camera ids come from the file; addCamera names them CH1, CH2 ... by their place in
            // this list and pushes nextCameraId past them.
            for (JsonElement id : o.getAsJsonArray("cameras")) {
                addCamera(device, id.getAsInt());
            }
        }
        // Without a 'firmware' object, every /device/check_firmware entry answers that there is no
        // new firmware.
        firmware = data.has("firmware") ? data.getAsJsonObject("firmware") : new JsonObject();
        data.getAsJsonArray("demos").forEach(e -> demos.add(e.getAsJsonObject()));
        data.getAsJsonArray("alarms").forEach(e -> alarms.add(e.getAsJsonObject()));
        // The route objects are built from the data file; cloud is only given the base URL later,
        // in start.
        login = new LoginRoutes(data.getAsJsonObject("login"));
        cloud = new CloudRoutes(data);
        store = new StoreRoutes(data);
        lte = new LteRoutes(data);

        // TLS setup: the server key and certificate come from the PKCS12 store. Only key managers
        // are passed, so ssl.init falls back to the default trust managers and the default random
        // source.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port when the server is bound, and backlog 0 takes
        // the system default; getBaseUrl reads the chosen port back.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // One context for '/' sends every path to handle, which then routes by path itself.
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free port of 127.0.0.1 with the state of the data file. */
    public static AccountServer start(File dataFile) throws IOException {
        // The constructor is private, so this is the only way to get a server. The file is read as
        // UTF-8 and must hold a JSON object.
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            AccountServer s = new AccountServer(JsonParser.parseReader(reader).getAsJsonObject());
            s.server.start();
            // The port was fixed when the server was bound, so the base URL handed to the cloud
            // routes is final here.
            s.cloud.setBaseUrl(s.getBaseUrl());
            return s;
        } catch (GeneralSecurityException e) {
            // Keystore and TLS failures are wrapped so callers catch a single IOException.
            throw new IOException(e);
        }
    }

    public String getBaseUrl() {
        // With port 54321 picked, the answer ends in ':54321'; the host is the loopback address
        // the server is bound to.
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        // The one optional argument replaces the data file path.
        AccountServer s = start(new File(args.length > 0 ? args[0] : DEFAULT_DATA));
        System.out.println("account server stand-in at " + s.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Parameters from the raw query and the form body share one map. The body is parsed
        // second, so when a key is in both, the body's value wins.
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // An absent query becomes empty text, and parts with no '=' or with an empty name (eq 0)
        // are skipped. Names and values are URL-decoded, so 'nickname=a+b%21' yields 'a b!'.
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        int status = 200;
        Object answer;
        try {
            // All dispatching holds the server's lock, so requests run one at a time and no state
            // map needs its own synchronization.
            synchronized (this) {
                answer = dispatch(exchange.getRequestURI().getPath(), params);
            }
        } catch (ApiError e) {
            status = e.status;
            answer = obj("error", e.code, "error_description", e.getMessage());
        }
        // There are two kinds of HTML answer. LoginRoutes.Html carries text, and StoreRoutes.Page
        // carries ready bytes and its own status, which replaces the status chosen above; every
        // other answer is Gson JSON.
        boolean html = answer instanceof LoginRoutes.Html || answer instanceof StoreRoutes.Page;
        byte[] bytes = answer instanceof StoreRoutes.Page ? ((StoreRoutes.Page) answer).html
                : (answer instanceof LoginRoutes.Html ? ((LoginRoutes.Html) answer).text : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        status = answer instanceof StoreRoutes.Page ? ((StoreRoutes.Page) answer).status : status;
        exchange.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        // The exact byte length is sent before the body is written.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(String path, Map<String, String> p) throws ApiError {
        switch (path) {
            case "/user/login": {
                // An unknown account and a wrong password get the same 401 answer.
                Account a = accounts.get(p.get("account"));
                if (a == null || !a.password.equals(p.get("password"))) {
                    throw new ApiError(401, ERR_PASSWORD, "wrong account or password");
                }
                // Saved before it is overwritten, so /user/last_login_time reports the login
                // before the current one.
                a.previousLoginTime = a.loginTime;
                a.loginTime = System.currentTimeMillis();
                // as the product's tokens: the account's number after the last '-'
                String token = UUID.randomUUID().toString().replace("-", "") + "-"
                        + (new ArrayList<>(accounts.keySet()).indexOf(a.name) + 1);
                // Each login mints a new token; the account's older tokens stay valid until their
                // own expiry.
                tokens.put(token, a.name);
                tokenExpiry.put(token, a.loginTime + TOKEN_SECONDS * 1000);
                return obj("access_token", token, "expires_in", TOKEN_SECONDS, "account", a.name);
            }
            case "/user/usual_login_users": {
                // the accounts that logged in, the latest first, priority 1 for the latest
                List<Account> recent = new ArrayList<>();
                for (Account a : accounts.values()) {
                    if (a.loginTime != 0) {
                        recent.add(a);
                    }
                }
                recent.sort((x, y) -> Long.compare(y.loginTime, x.loginTime));
                List<Object> list = new ArrayList<>();
                for (Account a : recent) {
                    // list.size() is read before the add, so priorities run 1, 2, 3 in sorted
                    // order.
                    list.add(obj("name", a.name, "priority", list.size() + 1));
                }
                return obj("list", list);
            }
            case "/user/last_login_time": {
                Account a = account(p);
                // Empty text until the account's second login, since previousLoginTime is 0 before
                // that.
                return obj("last_login_time", a.previousLoginTime == 0 ? "" : time(a.previousLoginTime));
            }
            case "/user/reset_password_by_link": {
                Account a = accounts.get(p.get("account"));
                // The mail must match the stored one, ignoring case; a missing mail compares as
                // empty text and fails.
                if (a == null || !a.mail.equalsIgnoreCase(p.getOrDefault("mail", ""))) {
                    throw new ApiError(404, ERR_NOT_FOUND, "no such account and mail");
                }
                String key = UUID.randomUUID().toString();
                resetLinks.put(key, a.name);
                // No mail is sent; the link is printed on standard output for whoever runs the
                // server.
                System.out.println("[account server] reset link for " + a.mail + ": " + getBaseUrl() + "/user/reset?key=" + key);
                return obj("result", "sent", "mail", a.mail);
            }
            case "/user/change_password": {
                Account a = account(p);
                if (!a.password.equals(p.get("old_password"))) {
                    throw new ApiError(401, ERR_PASSWORD, "wrong password");
                }
                // required throws 400 for a missing or empty new password before anything changes.
                a.password = required(p, "new_password");
                return obj("result", "changed");
            }
            case "/user/send_verify_code": {
                Account a = accounts.get(p.get("account"));
                if (a == null) {
                    throw new ApiError(404, ERR_NOT_FOUND, "no such account");
                }
                // Uses the fixed code from the data file, or else a random number below one
                // million padded to six digits: 4217 becomes '004217'.
                String code = verifyCode != null ? verifyCode : String.format(Locale.US, "%06d", random.nextInt(1000000));
                verifyCodes.put(a.name, code);
                System.out.println("[account server] verify code for " + a.name + ": " + code);
                return obj("result", "sent");
            }
            case "/user/reset_password_by_code": {
                Account a = accounts.get(p.get("account"));
                // Without a sent code the lookup gives null, which no submitted code can equal, so
                // a reset needs a prior send_verify_code.
                if (a == null || !p.getOrDefault("verify_code", "").equals(verifyCodes.get(a.name))) {
                    throw new ApiError(400, ERR_VERIFY_CODE, "wrong verify code");
                }
                a.password = required(p, "new_password");
                // Removed after use, so the same code cannot reset twice.
                verifyCodes.remove(a.name);
                return obj("result", "changed");
            }
            case "/user/bind_push": {
                Account a = account(p);
                // Each stored id is prefixed with its platform and ':'. The same id under two
                // platforms is two entries, while the set drops exact duplicates.
                String platform = required(p, "platform") + ":";
                // bind=true adds the id. bind false with push_id removes that one id, and bind
                // false without push_id clears every id of the platform.
                if (bool(p, "bind")) {
                    a.pushIds.add(platform + required(p, "push_id"));
                } else if (p.containsKey("push_id")) {
                    a.pushIds.remove(platform + p.get("push_id"));
                } else {
                    // every token of the platform
                    a.pushIds.removeIf(id -> id.startsWith(platform));
                }
                return obj("push_ids", a.pushIds);
            }
            case "/user/push_switch": {
                Account a = account(p);
                // A missing flag parses as false, so a call that omits 'sound' turns the sound
                // off.
                a.pushEnable = bool(p, "enable");
                a.pushSound = bool(p, "sound");
                return obj("enable", a.pushEnable, "sound", a.pushSound);
            }
            case "/device/set_private_data": {
                Account a = account(p);
                // Missing data is stored as empty text; the save time is kept as local-time text
                // for with_update_time.
                a.privateData = p.getOrDefault("data", "");
                a.privateDataTime = time(System.currentTimeMillis());
                return obj("result", "saved");
            }
            case "/device/get_private_data": {
                Account a = account(p);
                Map<String, Object> answer = obj("data", a.privateData == null ? "" : a.privateData);
                // update_time is null when nothing was ever saved, and Gson leaves null values out
                // of the JSON by default.
                if (bool(p, "with_update_time")) {
                    answer.put("update_time", a.privateDataTime);
                }
                return answer;
            }
            case "/device/increase_play_count": {
                for (JsonObject demo : demos) {
                    // shareid is only checked once a demo with a shareid turns up. A match gets
                    // playcount 1 if it had none, or one more otherwise, and the change stays in
                    // the demo.
                    if (demo.has("shareid") && demo.get("shareid").getAsString().equals(required(p, "shareid"))) {
                        demo.addProperty("playcount", demo.has("playcount") ? demo.get("playcount").getAsLong() + 1 : 1);
                        return obj("playcount", demo.get("playcount").getAsLong());
                    }
                }
                throw new ApiError(404, ERR_NOT_FOUND, "no demo " + p.get("shareid"));
            }
            case "/user/region":
            case "/user/edit_region":
            case "/user/bind_mobile":
                // These calls need a valid token; the login routes get the account's name.
                return login.dispatch(path, p, account(p).name);
            case "/user/info": {
                Account a = account(p);
                return obj("email", a.mail, "mobile", login.mobile(a.name));
            }
            case "/user/bind_mail": {
                Account a = account(p);
                // The mail goes through LoginRoutes.checkMail before it replaces the stored one.
                a.mail = LoginRoutes.checkMail(p.get("mail"));
                return obj("email", a.mail);
            }
            case "/user/check_account":
                // Needs no token and answers 1 or 0.
                return obj("exist", accounts.containsKey(p.get("account")) ? 1 : 0);
            case "/device/enable_push":
            case "/device/push_status": {
                // a device's pushes to its owner: {"data": [{"eseeid", "status" 1 on / 0 off}]}
                Account a = account(p);
                // enable_push wraps its single eseeid in JSON array text so both paths share the
                // loop; push_status expects eseeids as JSON array text such as ["A","B"].
                String asked = path.endsWith("enable_push") ? "[\"" + required(p, "eseeid") + "\"]" : required(p, "eseeids");
                List<Object> data = new ArrayList<>();
                for (JsonElement id : JsonParser.parseString(asked).getAsJsonArray()) {
                    for (Device d : devices.values()) {
                        // Only devices the account owns answer; shared or unknown eseeids are left
                        // out rather than failing the call.
                        if (d.owner.equals(a.name) && d.eseeid.equals(id.getAsString())) {
                            // push_status leaves the flag as it is. enable_push sets it, and a
                            // missing 'enable' means off.
                            d.push = path.endsWith("enable_push") ? bool(p, "enable") : d.push;
                            data.add(obj("eseeid", d.eseeid, "status", d.push ? 1 : 0));
                        }
                    }
                }
                return obj("data", data);
            }
            case "/user/allow_third_captcha":
            case "/app/custom":
            case "/captcha":
            case "/captcha/verify":
                // These paths need no token; the login routes only learn whether the named account
                // exists.
                return login.dispatchPublic(path, p, accounts.containsKey(p.get("account")));
            case "/cloud/user_services":
            case "/cloud/buy_entry":
            case "/cloud/eligible_goods":
            case "/operation/slot_list": {
                Account a = account(p);
                // Only owned devices are passed on, not shared ones.
                List<String> own = new ArrayList<>();
                for (Device d : devices.values()) {
                    if (d.owner.equals(a.name)) {
                        own.add(d.eseeid);
                    }
                }
                return cloud.dispatchAccount(path, own, p);
            }
            case "/extra_service/set_status":
            case "/extra_service/redeem":
            case "/cloud/service_info":
            case "/cloud/events":
            case "/cloud/m3u8": {
                Account a = account(p);
                String eseeid = required(p, "eseeid");
                for (Device d : devices.values()) {
                    // The owner or a share receiver may make these calls. A caller who is neither,
                    // or an unknown eseeid, gets 404.
                    if (d.eseeid.equals(eseeid) && (d.owner.equals(a.name) || grant(d.id, a.name) != null)) {
                        return cloud.dispatch(path, eseeid, p);
                    }
                }
                throw new ApiError(404, ERR_NOT_FOUND, "no such device");
            }
            case "/device/alarm_messages":
                return alarmRoutes.messages(visibleDevices(account(p)), p);
            case "/device/alarm_read":
                return alarmRoutes.read(visibleDevices(account(p)), p);
            case "/lte/packages":
                // Called only to reject a bad token; the account itself is not used.
                account(p);
                return lte.packages(p);
            case "/iot/card_info":
            case "/iot/unlock_card":
                // The card calls need the device to be owned by the caller or shared with them.
                if (!visibleDevices(account(p)).containsKey(p.get("eseeid"))) {
                    throw new ApiError(404, ERR_NOT_FOUND, "no such device");
                }
                return lte.cardCall(path, p);
            default:
                // /ip/location paths are public; any other path goes on to the device routes.
                if (path.startsWith("/ip/location")) {
                    return login.dispatchPublic(path, p, false);
                }
                return dispatchDevice(path, p);
        }
    }

    private Object dispatchDevice(String path, Map<String, String> p) throws ApiError {
        switch (path) {
            case "/device/add": {
                Account a = account(p);
                String eseeid = required(p, "eseeid");
                for (Device d : devices.values()) {
                    // An eseeid can be added only once across all accounts, so another owner's
                    // device with the same eseeid also gives 409.
                    if (d.eseeid.equals(eseeid)) {
                        throw new ApiError(409, ERR_EXISTS, "device " + eseeid + " is already added");
                    }
                }
                Device d = newDevice(a.name, eseeid);
                d.serialNo = p.get("serial_no");
                d.user = p.get("user");
                d.password = p.get("password");
                // The defaults are the eseeid as nickname, device_type 0 and push off. A missing
                // or zero channel_count still gives one camera, and camera ids come from
                // nextCameraId.
                d.nickname = p.getOrDefault("nickname", eseeid);
                d.deviceType = integer(p, "device_type");
                d.model = p.get("model");
                d.version = p.get("version");
                d.push = bool(p, "push");
                setChannels(d, Math.max(1, integer(p, "channel_count")));
                return device(d, a.name, true);
            }
            case "/device/remove": {
                Account a = account(p);
                long id = number(p, "device_id");
                // shared=true only ends the caller's own share and leaves the device in place;
                // otherwise the caller must own the device.
                if (bool(p, "shared")) {
                    Share grant = grant(id, a.name);
                    if (grant == null) {
                        throw new ApiError(404, ERR_NOT_FOUND, "device " + id + " is not shared with you");
                    }
                    dropGrant(grant);
                } else {
                    Device d = own(a, id);
                    // Grants are dropped before the channels and the device go, since dropGrant
                    // reads the device's camera list to clean the receivers' groups. Looping over
                    // a copy lets dropGrant remove from grants during the loop.
                    for (Share grant : new ArrayList<>(grants)) {
                        if (grant.deviceId == id) {
                            dropGrant(grant);
                        }
                    }
                    // Pending codes for the device are dropped, so none can be accepted later.
                    codes.values().removeIf(s -> s.deviceId == id);
                    // Dropping every channel also removes its cameras from every account's groups.
                    setChannels(d, 0);
                    devices.remove(id);
                }
                return obj("result", "removed");
            }
            case "/device/modify": {
                Account a = account(p);
                Device d = own(a, number(p, "device_id"));
                // Text fields that are absent keep their value. device_type and push are always
                // rewritten, though, so a missing device_type becomes 0 and a missing push turns
                // push off.
                d.eseeid = p.getOrDefault("eseeid", d.eseeid);
                d.user = p.getOrDefault("user", d.user);
                d.password = p.getOrDefault("password", d.password);
                d.nickname = p.getOrDefault("nickname", d.nickname);
                d.model = p.getOrDefault("model", d.model);
                d.deviceType = integer(p, "device_type");
                d.push = bool(p, "push");
                // Channels change only for a positive channel_count; growing keeps the existing
                // cameras and shrinking drops the last ones.
                if (integer(p, "channel_count") > 0) {
                    setChannels(d, integer(p, "channel_count"));
                }
                return device(d, a.name, true);
            }
            case "/device/modify_camera": {
                Account a = account(p);
                // Only the owner may rename a camera or set its cover; a share receiver gets 404.
                Camera c = cameras.get((int) number(p, "camera_id"));
                if (c == null || !devices.get(c.deviceId).owner.equals(a.name)) {
                    throw new ApiError(404, ERR_NOT_FOUND, "no camera " + p.get("camera_id") + " of yours");
                }
                c.name = p.getOrDefault("name", c.name);
                c.cover = p.getOrDefault("cover", c.cover);
                return camera(c);
            }
            case "/device/list": {
                Account a = account(p);
                List<Object> list = new ArrayList<>();
                for (Device d : devices.values()) {
                    boolean mine = d.owner.equals(a.name);
                    // Shared devices appear only with with_shared=true; an eseeid parameter
                    // narrows the list to that one device.
                    if ((mine || bool(p, "with_shared") && grant(d.id, a.name) != null)
                            && (p.get("eseeid") == null || p.get("eseeid").equals(d.eseeid))) {
                        list.add(device(d, a.name, bool(p, "with_cameras")));
                    }
                }
                // page is 1-based, and any value below 1 counts as 1. Page 2 answers items 20 to
                // 39, with the full total under 'count'.
                return page(list, (Math.max(1, integer(p, "page")) - 1) * PAGE_SIZE, PAGE_SIZE, "count");
            }
            case "/device/list_server":
            case "/device/list_status":
            case "/device/version": {
                // each asked device the server knows: its status server (this one), online status, model and version
                String asked = required(p, path.endsWith("server") ? "keywords" : "eseeids");
                // list_status answers only when 'server' equals this server's own base URL, which
                // is what list_server hands out.
                if (path.endsWith("status") && !getBaseUrl().equals(p.get("server"))) {
                    throw new ApiError(404, ERR_NOT_FOUND, "no status server " + p.get("server"));
                }
                List<Object> list = new ArrayList<>();
                for (JsonElement id : JsonParser.parseString(asked).getAsJsonArray()) {
                    for (Device d : devices.values()) {
                        if (d.eseeid.equals(id.getAsString())) {
                            // The version answer puts the model under 'module'; sleep_status is
                            // always 0.
                            list.add(path.endsWith("server") ? obj("eseeid", d.eseeid, "server", getBaseUrl())
                                    : path.endsWith("status") ? obj("eseeid", d.eseeid, "status", d.status, "sleep_status", 0)
                                    : obj("eseeid", d.eseeid, "module", d.model, "version", d.version));
                        }
                    }
                }
                return obj("count", list.size(), "list", list);
            }
            case "/device/check_firmware": {
                // each device's firmware against the latest of its model (the firmware's magic)
                List<Object> list = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(required(p, "devices")).getAsJsonArray()) {
                    JsonObject asked = e.getAsJsonObject();
                    // The latest firmware is looked up by the device's firmwareMagic. A missing
                    // magic or an unknown one gives a null version and no update.
                    JsonObject latest = asked.has("firmwareMagic") && firmware.has(asked.get("firmwareMagic").getAsString())
                            ? firmware.getAsJsonObject(asked.get("firmwareMagic").getAsString()) : null;
                    // Versions compare part by part as numbers: latest 5.1.0 against 5.0.9 is
                    // newer, so newFirmware is 1. forceUpdate is 1 only when the firmware is newer
                    // and the entry's force is true.
                    boolean newer = latest != null && asked.has("swVersion")
                            && newer(latest.get("version").getAsString(), asked.get("swVersion").getAsString());
                    boolean force = newer && latest.has("force") && latest.get("force").getAsBoolean();
                    list.add(obj("deviceSn", asked.has("deviceSn") ? asked.get("deviceSn").getAsString() : null,
                            "newFirmware", newer ? 1 : 0, "forceUpdate", force ? 1 : 0,
                            "version", latest == null ? null : latest.get("version").getAsString()));
                }
                return obj("list", list);
            }
            case "/device/demo_list": {
                List<Object> list = new ArrayList<>();
                for (JsonObject demo : demos) {
                    // A missing keyword matches every nickname. start and count default to 0, so
                    // the caller must send a count to get any items back.
                    if (demo.get("nickname").getAsString().contains(p.getOrDefault("keyword", ""))) {
                        list.add(demo);
                    }
                }
                return page(list, integer(p, "start"), integer(p, "count"), "count");
            }
            case "/device/alarm_list": {
                Account a = account(p);
                // Only alarms of owned and shared devices are answered.
                Set<String> visible = new LinkedHashSet<>();
                for (Device d : devices.values()) {
                    if (d.owner.equals(a.name) || grant(d.id, a.name) != null) {
                        visible.add(d.eseeid);
                    }
                }
                List<Object> list = new ArrayList<>();
                // Walked from the end so later file entries come first; the id 'a' plus the file
                // position stays the same for an alarm whatever the filters.
                for (int i = alarms.size() - 1; i >= 0; i--) {
                    JsonObject alarm = alarms.get(i);
                    String eseeid = alarm.get("eseeid").getAsString();
                    // eseeid and date match as prefixes of the stored text, so a shorter date
                    // value covers a whole month or day.
                    if (visible.contains(eseeid) && eseeid.startsWith(p.getOrDefault("eseeid", ""))
                            && alarm.get("time").getAsString().startsWith(p.getOrDefault("date", ""))) {
                        // A copy is answered so the stored time text stays for later date
                        // filtering, while the answer's time is replaced by AlarmRoutes.seconds.
                        JsonObject item = alarm.deepCopy();
                        item.addProperty("id", "a" + (i + 1));
                        item.addProperty("time", AlarmRoutes.seconds(alarm));
                        list.add(item);
                    }
                }
                // The total goes under 'list_count' before paging by start and count.
                return page(list, integer(p, "start"), integer(p, "count"), "list_count");
            }
            default:
                return dispatchGroupShare(path, p);
        }
    }

    private Object dispatchGroupShare(String path, Map<String, String> p) throws ApiError {
        switch (path) {
            case "/group/add": {
                Account a = account(p);
                String id = required(p, "group_id");
                // Group ids are unique per account only; another account may use the same id.
                if (a.groups.containsKey(id)) {
                    throw new ApiError(409, ERR_EXISTS, "group " + id + " exists");
                }
                Group g = new Group();
                g.id = id;
                g.name = p.getOrDefault("name", id);
                // cameras must be {"list":[...]} text naming visible cameras. A missing value
                // fails to parse and gives 400, so it is needed even for an empty group.
                g.cameraIds.addAll(cameraList(a, p.get("cameras")));
                a.groups.put(id, g);
                return group(g, false);
            }
            case "/group/remove": {
                Account a = account(p);
                // Called only so an unknown group gives 404 before the removal.
                group(a, p);
                a.groups.remove(p.get("group_id"));
                return obj("result", "removed");
            }
            case "/group/modify": {
                Account a = account(p);
                Group g = group(a, p);
                g.name = p.getOrDefault("name", g.name);
                g.icon = p.getOrDefault("icon", g.icon);
                if (p.get("cameras") != null) {
                    // The new list is checked in full before clearing, so a bad camera leaves the
                    // group as it was.
                    List<Integer> list = cameraList(a, p.get("cameras"));
                    g.cameraIds.clear();
                    g.cameraIds.addAll(list);
                }
                return group(g, false);
            }
            case "/group/list": {
                Account a = account(p);
                // count_only=true answers only the number of groups.
                if (bool(p, "count_only")) {
                    return obj("count", a.groups.size());
                }
                List<Object> list = new ArrayList<>();
                for (Group g : a.groups.values()) {
                    list.add(group(g, bool(p, "with_camera_info")));
                }
                return obj("count", list.size(), "list", list);
            }
            case "/group/add_camera": {
                Account a = account(p);
                Group g = group(a, p);
                // The id is wrapped in the list form so cameraList applies its visibility check;
                // an id already in the group gives 409.
                int id = cameraList(a, "{\"list\":[" + number(p, "camera_id") + "]}").get(0);
                if (g.cameraIds.contains(id)) {
                    throw new ApiError(409, ERR_EXISTS, "camera " + id + " is in the group");
                }
                g.cameraIds.add(id);
                return group(g, false);
            }
            case "/group/remove_camera": {
                Account a = account(p);
                Group g = group(a, p);
                // Integer.valueOf selects List.remove(Object), removing the id by value; a plain
                // int would remove by index.
                if (!g.cameraIds.remove(Integer.valueOf((int) number(p, "camera_id")))) {
                    throw new ApiError(404, ERR_NOT_FOUND, "camera " + p.get("camera_id") + " is not in the group");
                }
                return group(g, false);
            }
            case "/share/create": {
                Account a = account(p);
                Device d = own(a, number(p, "device_id"));
                Share s = new Share();
                s.code = "ESEESHARE-" + UUID.randomUUID().toString().replace("-", "");
                s.owner = a.name;
                s.deviceId = d.id;
                s.permission = integer(p, "permission");
                int hours = integer(p, "valid_hours");
                // valid_hours times 3,600,000 ms uses long arithmetic, so 24 gives 86,400,000 ms.
                // 0 or missing means no expiry and an empty expire_time.
                s.expiresAt = hours > 0 ? System.currentTimeMillis() + hours * 3600_000L : Long.MAX_VALUE;
                codes.put(s.code, s);
                return obj("url", s.code, "device_id", d.id, "expire_time", hours > 0 ? time(s.expiresAt) : "");
            }
            case "/share/accept": {
                Account a = account(p);
                Share s = codes.get(p.get("code"));
                // Unknown and expired codes both give 404.
                if (s == null || s.expiresAt < System.currentTimeMillis()) {
                    throw new ApiError(404, ERR_NOT_FOUND, "no such share code");
                }
                if (s.owner.equals(a.name)) {
                    throw new ApiError(400, ERR_PARAM, "the device is yours");
                }
                if (grant(s.deviceId, a.name) != null) {
                    throw new ApiError(409, ERR_EXISTS, "the device is already shared with you");
                }
                // The code is removed on use, so each code admits one receiver, and the same Share
                // object becomes the grant.
                codes.remove(s.code);
                s.receiver = a.name;
                grants.add(s);
                return obj("url", s.code, "device_id", s.deviceId, "eseeid", devices.get(s.deviceId).eseeid, "owner", s.owner);
            }
            case "/share/to_account": {
                // the device goes straight to the account named by its name or mail
                Account a = account(p);
                Account to = null;
                // An account matches by name or by mail ignoring case. The loop has no break, so
                // the last matching account wins.
                for (Account other : accounts.values()) {
                    if (other.name.equals(p.get("account")) || other.mail.equalsIgnoreCase(p.getOrDefault("account", ""))) {
                        to = other;
                    }
                }
                // No match gives 404, and naming oneself gives 400.
                if (to == null || to == a) {
                    throw new ApiError(to == null ? 404 : 400, to == null ? ERR_NOT_FOUND : ERR_PARAM, "no other account " + p.get("account"));
                }
                Device d = null;
                for (Device own : devices.values()) {
                    if (own.owner.equals(a.name) && own.eseeid.equals(p.get("eseeid"))) {
                        d = own;
                    }
                }
                if (d == null) {
                    throw new ApiError(404, ERR_NOT_FOUND, "no device " + p.get("eseeid") + " of yours");
                }
                if (grant(d.id, to.name) != null) {
                    throw new ApiError(409, ERR_EXISTS, "the device is already shared with " + to.name);
                }
                Share s = new Share();
                s.owner = a.name;
                s.receiver = to.name;
                s.deviceId = d.id;
                s.permission = integer(p, "permission");
                long seconds = number(p, "valid_seconds");
                // valid_seconds counts seconds, unlike valid_hours of /share/create; 0 or missing
                // means no expiry.
                s.expiresAt = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
                grants.add(s);
                return obj("device_id", d.id, "eseeid", d.eseeid, "receiver", to.name);
            }
            case "/share/remove": {
                Account a = account(p);
                long id = number(p, "device_id");
                int removed = 0;
                for (Share grant : new ArrayList<>(grants)) {
                    // role 1 ends the shares the caller gave for the device; any other role ends
                    // the share the caller received.
                    boolean match = integer(p, "role") == 1 ? grant.owner.equals(a.name) : a.name.equals(grant.receiver);
                    if (grant.deviceId == id && match) {
                        dropGrant(grant);
                        removed++;
                    }
                }
                // Ending nothing gives 404; otherwise the answer counts the shares ended.
                if (removed == 0) {
                    throw new ApiError(404, ERR_NOT_FOUND, "no share of device " + id);
                }
                return obj("count", removed);
            }
            case "/share/list": {
                Account a = account(p);
                List<Object> list = new ArrayList<>();
                for (Share grant : grants) {
                    // Lists the shares the caller both gave and received.
                    if (grant.owner.equals(a.name) || grant.receiver.equals(a.name)) {
                        list.add(obj("device_id", grant.deviceId, "eseeid", devices.get(grant.deviceId).eseeid,
                                "owner", grant.owner, "receiver", grant.receiver, "permission", grant.permission));
                    }
                }
                return obj("count", list.size(), "list", list);
            }
            case "/user/feedback_reply_status":
                return store.feedbackReplyStatus(account(p).name);
            case "/user/offline_customer_msg":
                return store.offlineCustomerMsg(account(p).name, getBaseUrl());
            case "/cloud/pay":
                return store.pay(account(p).name, p);
            case "/cloud/order_status":
                return store.orderStatus(account(p).name, p);
            case "/cloud/service":
            case "/cloud/bind":
            case "/cloud/unbind":
                // These calls need a device the caller owns; shared devices are refused.
                if (!eseeids(account(p).name).contains(p.get("eseeid"))) {
                    throw new ApiError(404, ERR_NOT_FOUND, "no device " + p.get("eseeid") + " of yours");
                }
                // /cloud/bind passes true and /cloud/unbind passes false to store.setUpload.
                return path.equals("/cloud/service") ? store.service(p) : store.setUpload(p, path.equals("/cloud/bind"));
            case "/cloud/contracts":
                return store.contracts(eseeids(account(p).name));
            case "/cloud/cancel_auto_renew":
                return store.cancelAutoRenew(eseeids(account(p).name), p.get("contract_id"));
            case "/cloud/trial":
                account(p);
                return store.trial(p);
            default:
                if (path.startsWith("/store/")) {
                    // Store pages need no valid token: a missing, unknown or expired token passes
                    // a null account name to the page.
                    String name = p.get("access_token") == null ? null : tokens.get(p.get("access_token"));
                    return store.page(path, name == null || tokenExpiry.get(p.get("access_token")) < System.currentTimeMillis() ? null : name);
                }
                // The last fallback for any path that none of the three dispatchers matched.
                throw new ApiError(404, ERR_NOT_FOUND, "no API " + path);
        }
    }

    /** The devices the account owns. */
    private Set<String> eseeids(String owner) {
        // Covers owned devices only, unlike visibleDevices, which adds shared ones.
        Set<String> ids = new LinkedHashSet<>();
        for (Device d : devices.values()) {
            if (d.owner.equals(owner)) {
                ids.add(d.eseeid);
            }
        }
        return ids;
    }

    private Account account(Map<String, String> p) throws ApiError {
        String token = p.get("access_token");
        String name = token == null ? null : tokens.get(token);
        // A missing, unknown or expired token all give 401 with ERR_TOKEN.
        if (name == null || tokenExpiry.get(token) < System.currentTimeMillis()) {
            throw new ApiError(401, ERR_TOKEN, "invalid access token");
        }
        return accounts.get(name);
    }

    /** The devices the account owns or has been shared, eseeid to nickname. */
    private Map<String, String> visibleDevices(Account a) {
        Map<String, String> visible = new LinkedHashMap<>();
        for (Device d : devices.values()) {
            if (d.owner.equals(a.name) || grant(d.id, a.name) != null) {
                visible.put(d.eseeid, d.nickname);
            }
        }
        return visible;
    }

    private Device own(Account a, long id) throws ApiError {
        Device d = devices.get(id);
        // A missing device and another account's device give the same 404.
        if (d == null || !d.owner.equals(a.name)) {
            throw new ApiError(404, ERR_NOT_FOUND, "no device " + id + " of yours");
        }
        return d;
    }

    private Group group(Account a, Map<String, String> p) throws ApiError {
        Group g = a.groups.get(p.get("group_id"));
        if (g == null) {
            throw new ApiError(404, ERR_NOT_FOUND, "no group " + p.get("group_id"));
        }
        return g;
    }

    private Share grant(long deviceId, String receiver) {
        for (Share grant : grants) {
            // Returns the first share of the device to that receiver. /share/accept and
            // /share/to_account both refuse a second one, so there is at most one per pair.
            if (grant.deviceId == deviceId && grant.receiver.equals(receiver)) {
                return grant;
            }
        }
        return null;
    }

    /** Ends a share: the receiver loses the device and its cameras leave the receiver's groups. */
    private void dropGrant(Share grant) {
        // Only the receiver's groups are cleaned; the owner's groups keep the cameras.
        grants.remove(grant);
        for (Group g : accounts.get(grant.receiver).groups.values()) {
            g.cameraIds.removeAll(devices.get(grant.deviceId).cameraIds);
        }
    }

    /** The cameras of a {"count":n,"list":[id, ...]} text, each one the account can see. */
    private List<Integer> cameraList(Account a, String json) throws ApiError {
        List<Integer> list = new ArrayList<>();
        try {
            // Any parse failure, including null text or a missing 'list', becomes 400; the 'count'
            // field is never read.
            for (JsonElement e : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("list")) {
                list.add(e.getAsInt());
            }
        } catch (RuntimeException e) {
            throw new ApiError(400, ERR_PARAM, "bad camera list " + json);
        }
        for (int id : list) {
            Camera c = cameras.get(id);
            Device d = c == null ? null : devices.get(c.deviceId);
            // Each camera must belong to a device the account owns or has been shared; one unknown
            // id fails the whole call with 404.
            if (d == null || !d.owner.equals(a.name) && grant(d.id, a.name) == null) {
                throw new ApiError(404, ERR_NOT_FOUND, "no camera " + id);
            }
        }
        return list;
    }

    private Device newDevice(String owner, String eseeid) {
        Device d = new Device();
        // Ids start at 1 and only grow.
        d.id = nextDeviceId++;
        d.owner = owner;
        d.eseeid = eseeid;
        devices.put(d.id, d);
        return d;
    }

    private void addCamera(Device d, int id) {
        Camera c = new Camera();
        c.id = id;
        c.deviceId = d.id;
        // Named by position at creation, so the third camera of a device is CH3; later removals do
        // not rename the others.
        c.name = "CH" + (d.cameraIds.size() + 1);
        cameras.put(id, c);
        d.cameraIds.add(id);
        // Keeps nextCameraId above every id, including the ids from the data file.
        nextCameraId = Math.max(nextCameraId, id + 1);
    }

    /** Adds or removes cameras at the end; a removed camera leaves every group. */
    private void setChannels(Device d, int count) {
        // Grows with fresh ids at the end and shrinks from the end: setting 4 channels to 2 drops
        // the last two camera ids.
        while (d.cameraIds.size() < count) {
            addCamera(d, nextCameraId);
        }
        while (d.cameraIds.size() > count) {
            Integer id = d.cameraIds.remove(d.cameraIds.size() - 1);
            cameras.remove(id);
            // A removed camera is taken out of every account's groups, the owner's and any
            // receiver's.
            for (Account a : accounts.values()) {
                for (Group g : a.groups.values()) {
                    g.cameraIds.remove(id);
                }
            }
        }
    }

    private Map<String, Object> device(Device d, String viewer, boolean withCameras) {
        // 'shared' is true when the viewer is not the owner.
        Map<String, Object> o = obj("id", d.id, "eseeid", d.eseeid, "nickname", d.nickname, "status", d.status,
                "sleep_status", 0, "push", d.push, "owner", d.owner, "shared", !d.owner.equals(viewer), "model", d.model);
        // The device password goes only to the owner.
        if (d.password != null && d.owner.equals(viewer)) {
            o.put("device_password", d.password);
        }
        o.put("cloud_services", cloud.services(d.eseeid));
        o.put("sim_card", lte.card(d.eseeid));
        if (withCameras) {
            List<Object> list = new ArrayList<>();
            for (int id : d.cameraIds) {
                list.add(camera(cameras.get(id)));
            }
            o.put("cameras", list);
        }
        // the card reads each channel's cloud end time (and its services' kinds) from its camera
        List<Object> channels = cloud.cameraList(d.eseeid, d.cameraIds.size());
        for (int i = 0; i < d.cameraIds.size(); i++) {
            @SuppressWarnings("unchecked")
            Map<String, Object> channel = (Map<String, Object>) channels.get(i);
            channel.put("id", d.cameraIds.get(i));
        }
        o.put("cameralist", channels);
        return o;
    }

    private Map<String, Object> camera(Camera c) {
        return obj("id", c.id, "device_id", c.deviceId, "name", c.name, "cover", c.cover);
    }

    private Map<String, Object> group(Group g, boolean withCameraInfo) {
        List<Object> list = new ArrayList<>();
        for (int id : g.cameraIds) {
            list.add(withCameraInfo ? camera(cameras.get(id)) : id);
        }
        return obj("id", g.id, "name", g.name, "icon", g.icon, "cameras", list);
    }

    private static Map<String, Object> page(List<Object> all, int start, int count, String countKey) {
        // start is clamped into the list, and a count below 0 counts as 0. With 45 items, start 40
        // and count 20 answer the last 5, and start 100 answers none; countKey always holds the
        // full total.
        int from = Math.min(Math.max(0, start), all.size());
        return obj(countKey, all.size(), "list", all.subList(from, Math.min(all.size(), from + Math.max(0, count))));
    }

    static Map<String, Object> obj(Object... keyValues) {
        // Takes key, value pairs in order, and the LinkedHashMap keeps that order in the JSON.
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    private static String required(Map<String, String> p, String key) throws ApiError {
        String value = p.get(key);
        // Empty text counts as missing.
        if (value == null || value.isEmpty()) {
            throw new ApiError(400, ERR_PARAM, key + " is missing");
        }
        return value;
    }

    private static boolean bool(Map<String, String> p, String key) {
        // Only 'true', in any letter case, is true; missing or other text is false.
        return Boolean.parseBoolean(p.get(key));
    }

    private static int integer(Map<String, String> p, String key) throws ApiError {
        // An absent key gives 0. A key that is present but empty or not a number gives 400 through
        // number(), and the long is cut to int.
        return p.get(key) == null ? 0 : (int) number(p, key);
    }

    private static long number(Map<String, String> p, String key) throws ApiError {
        try {
            // Goes through required, so a missing key also gives 400.
            return Long.parseLong(required(p, key));
        } catch (NumberFormatException e) {
            throw new ApiError(400, ERR_PARAM, key + " is not a number");
        }
    }

    /** Whether version a (dotted numbers, e.g. 5.1.0) is later than b. */
    private static boolean newer(String a, String b) {
        // Missing parts count as 0 and parts compare as numbers: 5.1 against 5.1.0 is not newer,
        // while 5.10 against 5.9 is. Every part must be digits.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? Integer.parseInt(x[i]) : 0, v = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (u != v) {
                return u > v;
            }
        }
        return false;
    }

    private static String time(long millis) {
        // Formatted in the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
