package cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's cloud: the server behind AppConstants.currentHttpIP that keeps the
 * accounts with their devices, groups, scenes and shares, and passes commands on to the devices.
 * The real one can't be had, so this plain HTTP server on 127.0.0.1 answers the paths that
 * OkHttpUtils and ApiRequests call ("family/action" after any prefix) in the app's envelope
 * {"code":"0","msg":"...","result":...}, and keeps everything in memory while it runs. A device
 * reports itself on device/report (its number, type, online state, keys and readings), as a device
 * joined to the cloud would; a Wi-Fi add is taken only for a device that has reported, and a device
 * is listed as it last reported (offline until it has). A command is answered as accepted. The
 * verification codes it mails or texts are printed on its output (System.out), where a tester reads
 * them.
 *
 * By hand: java -cp ... cloud.CloudServer [port]; the app is pointed at it with the system
 * property xhouse.currentHttpIP=http://127.0.0.1:PORT/app/
 */
public class CloudServer {
    /**
     * Reply codes the app knows (Constant.toastErrorByServiceCode and the session checks of its
     * callbacks).
     */
    static final String OK = "0";
    static final String TOKEN_EXPIRED = "000000000011";
    static final String ARGUMENT_ERROR = "100005";
    static final String SYSTEM_ERROR = "100002";
    static final String USER_NOT_EXIST = "901000000002";
    static final String ACCOUNT_PASSWORD_ERROR = "806020030002";
    static final String PHONE_REGISTERED = "806010010001";
    static final String EMAIL_REGISTERED = "806010010002";
    static final String WRONG_OLD_PASSWORD = "120501";
    static final String RECORD_NOT_EXIST = "100004";
    static final String DEVICE_NOT_EXIST = "901000000003";
    static final String NOT_ADMIN = "901000010004";
    static final String WRONG_CODE = "120402";
    static final String DEVICE_NOT_JOINED = "901000030001";
    /** Records in one page of a paged list (pageNo). */
    static final int PAGE_SIZE = 20;

    /** The calls that add a device, whatever its family. */
    static final Set<String> DEVICE_ADDS = new HashSet<>(Arrays.asList("bluetooth/addBluetoothControl",
            "camera/addCamera", "gsm/addGsmDevice", "host/addSmartLock", "lora/addLoraDevice", "lora/addLoraHost",
            "nb/addNbDevice", "rfDevice/addRfDevice", "rfHost/addRfGatewayHost", "rfRemote/addRfRemoteControl", "rfRemote/addLearnControl", "wifi/addBleWiFiDevice",
            "wifi/addWifiDevice", "wifiAndGsm/addWifiAndGsmDevice"));
    /**
     * The device type an add call stands for when its body names none and the device reported none; rfHost's call
     * adds RF_GH and RF_RGH gateways and LoRa hosts alike, so it stands for none.
     */
    static final Map<String, String> FAMILY_TYPES = new HashMap<>();
    static {
        FAMILY_TYPES.put("camera", "CAMERA");
        FAMILY_TYPES.put("gsm", "GSM_CONTROL");
        FAMILY_TYPES.put("host", "SMART_LOCK");
        FAMILY_TYPES.put("lora", "LORA_BD");
        FAMILY_TYPES.put("nb", "NB_LOCK");
        FAMILY_TYPES.put("park", "PARK");
        FAMILY_TYPES.put("rfRemote", "RF_RC");
        FAMILY_TYPES.put("wifi", "GSM_SMART_GATE");
        FAMILY_TYPES.put("wifiAndGsm", "WIFIANDGSM");
    }
    static final Pattern DEVICE_GET = Pattern.compile("get\\w*(DeviceInfo|HostInfo|ControlInfo|CameraInfo|SmartLockInfo|Properties)");
    static final Pattern DEVICE_MODIFY = Pattern.compile("(modify|update)\\w*(Device|DeviceInfo|Camera|SmartLock|Control|Properties|FirmwareVersion|Host)");
    static final Pattern DEVICE_DELETE = Pattern.compile("(delete|del)\\w*(Device|Host|Camera|SmartLock|RfGH)");
    static final Pattern VERB = Pattern.compile("(add|save|create|bind|set|share|upload|query|list|get|page|modify|update|edit|delete|del|remove|cancel)([A-Z]\\w*)?");

    private HttpServer server;
    /** Ids start above the int range: the app casts ids read from JSON arrays to Long. */
    private long lastId = 10000000000L;
    private final Map<Long, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    /** Records by store: "device", "group", "share", and "family/Noun" for the rest. */
    private final Map<String, Map<Long, JSONObject>> stores = new LinkedHashMap<>();
    private final Map<Long, byte[]> files = new HashMap<>();
    /** The last verification code sent to each e-mail address or phone number, as "codeType:code". */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    /** What each device last reported of itself (device/report), by its number. */
    private final Map<String, JSONObject> reports = new HashMap<>();

    /**
     * Listens on 127.0.0.1; port 0 takes any free port. Returns the bound port.
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new CloudServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-Dxhouse.currentHttpIP=http://127.0.0.1:" + port + "/app/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try {
            List<String> path = new ArrayList<>();
            for (String part : exchange.getRequestURI().getPath().split("/")) {
                if (!part.isEmpty()) {
                    path.add(part);
                }
            }
            String action = path.isEmpty() ? "" : path.get(path.size() - 1);
            String family = path.size() > 1 ? path.get(path.size() - 2) : "";
            if (path.size() > 2 && action.equals("customizeControl") && family.matches("list|forbid|restore|delete")) {
                // wifi/list/customizeControl and the like: the verb joins the action, the family is the part before it.
                action = family + "/" + action;
                family = path.get(path.size() - 3);
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if (family.equals("files") && action.matches("\\d+") && files.containsKey(Long.parseLong(action))) {
                out = files.get(Long.parseLong(action));
                contentType = "application/octet-stream";
            } else {
                out = answer(exchange, family, action, raw).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            out = reply(SYSTEM_ERROR, e.toString(), null).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private JSONObject answer(HttpExchange exchange, String family, String action, byte[] raw) throws Exception {
        JSONObject b = body(exchange, raw);
        String token = exchange.getRequestHeaders().getFirst("token");
        Long uid = token == null ? null : tokens.get(token);
        boolean open = action.equals("getLatestAppVersion") || family.equals("country-codes") || family.equals("timezones")
                || family.equals("verifyCode") && !action.startsWith("getDeregister")
                || family.equals("clientUser") && action.matches("login|register|resetPwd") || family.equals("device") && action.equals("report");
        if (!open && (uid == null || !String.valueOf(uid).equals(exchange.getRequestHeaders().getFirst("userId")))) {
            return reply(TOKEN_EXPIRED, "token expired", null);
        }
        if (action.equals("uploadImg") || action.equals("uploadVideo")) {
            return upload(exchange, raw);
        }
        JSONObject user = uid == null ? null : users.get(uid);
        switch (family + "/" + action) {
            case "app/getLatestAppVersion":
                // No release is newer than the one asking.
                return ok(new JSONObject().put("version", b.optString("version")).put("forceUpdate", 0)
                        .put("appType", b.optString("appType")));
            case "clientUser/register": {
                String key = b.has("email") ? "email" : "phone";
                if (b.optString(key).isEmpty() || b.optString("password").isEmpty()) {
                    return reply(ARGUMENT_ERROR, "account and password are required", null);
                }
                if (findUser(key, b.optString(key)) != null) {
                    return reply(key.equals("email") ? EMAIL_REGISTERED : PHONE_REGISTERED, "account already registered", null);
                }
                if (!code(b.optString(key), "REGISTER", b.optString("verifyCode"))) {
                    return reply(WRONG_CODE, "wrong verification code", null);
                }
                JSONObject created = newUser(b).put(key, b.optString(key)).put("name", b.optString(key))
                        .put("password", b.optString("password"));
                return ok(created.getLong("id"));
            }
            case "clientUser/login": {
                JSONObject found;
                if ("THIRD".equals(b.optString("type"))) {
                    found = findUser("thirdNo", b.optString("thirdNo"));
                    if (found == null || !found.optString("thirdType").equals(b.optString("thirdType"))) {
                        found = newUser(b).put("thirdNo", b.optString("thirdNo")).put("thirdType", b.optString("thirdType"))
                                .put("nickName", b.optString("thirdNickName")).put("profilePhoto", b.optString("thirdProfilePhoto"))
                                .put("thirdFirstLogin", 1);
                    } else {
                        found.put("thirdFirstLogin", 0);
                    }
                } else {
                    String key = b.has("email") ? "email" : "phone";
                    found = findUser(key, b.optString(key));
                    if (found == null) {
                        return reply(USER_NOT_EXIST, "user does not exist", null);
                    }
                    if (!found.optString("password").equals(b.optString("password"))) {
                        return reply(ACCOUNT_PASSWORD_ERROR, "wrong account or password", null);
                    }
                }
                String newToken = UUID.randomUUID().toString().replace("-", "");
                tokens.put(newToken, found.getLong("id"));
                return ok(new JSONObject().put("token", newToken).put("clientUser", userView(found)));
            }
            case "clientUser/resetPwd": {
                String key = b.has("email") ? "email" : "phone";
                JSONObject found = findUser(key, b.optString(key));
                if (found == null) {
                    return reply(USER_NOT_EXIST, "user does not exist", null);
                }
                if (!code(b.optString(key), "RESET_PASSWORD", b.optString("verifyCode"))) {
                    return reply(WRONG_CODE, "wrong verification code", null);
                }
                found.put("password", b.optString("password"));
                return ok(null);
            }
            case "clientUser/getClientUserById":
                return ok(userView(user));
            case "country-codes/all": {
                // Every region, named in Chinese and English, with its ISO code and dial code.
                JSONArray countries = new JSONArray();
                for (String iso : Locale.getISOCountries()) {
                    int dial = PhoneNumberUtil.getInstance().getCountryCodeForRegion(iso);
                    if (dial > 0) {
                        Locale region = new Locale("", iso);
                        countries.put(new JSONObject().put("countryName", region.getDisplayCountry(Locale.SIMPLIFIED_CHINESE))
                                .put("countryNameEn", region.getDisplayCountry(Locale.ENGLISH)).put("isoCode", iso).put("countryCode", String.valueOf(dial)));
                    }
                }
                return ok(countries);
            }
            case "verifyCode/getVerifyCode":
            case "verifyCode/getDeregisterVerifyCode": {
                // A new code for the address, delivered as its mail or SMS: printed on the stand-in's output.
                String address = first(b, "email", "phone");
                if (address == null) {
                    return reply(ARGUMENT_ERROR, "an e-mail address or phone number is required", null);
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(address, b.optString("codeType", "DEREGISTER") + ":" + code);
                System.out.println("Verification code for " + address + ": " + code);
                return ok(null);
            }
            case "device/report": {
                // A device reports itself as it joins or changes, without a login: its deviceNo, deviceType, status (1
                // online), properties, deviceKeys (the actions a scene can take), bssid, its firmware's version
                // (firmwareVersion; a lock's BLE board's boardVersion), a socket its power and the
                // energy used since its last report (quantity), and a lock the cards and passwords it holds at most
                // (maxCardCount, maxPasswordCount). Where it was added it is listed as it reported. Its signal (rssi, act,
                // a LoRa host's netMode and protocolMode) and a Wi-Fi device's network (ssid, mac, delayTime, lightState)
                // are answered as it reported them; an NB lock reports the outcome of the last command it was sent
                // (commandResult SUCCESS or FAILED).
                if (b.optString("deviceNo").isEmpty()) {
                    return reply(ARGUMENT_ERROR, "deviceNo is required", null);
                }
                copy(b, reports.computeIfAbsent(b.optString("deviceNo"), no -> new JSONObject()));
                if (b.has("commandResult") && deviceByNo(b.optString("deviceNo")) != null) {
                    nbCommandDone(deviceByNo(b.optString("deviceNo")), b.optString("commandResult").equals("SUCCESS"));
                }
                if (b.has("power") || b.has("quantity")) {
                    add("device/Reading", new JSONObject().put("deviceNo", b.optString("deviceNo")).put("power", b.optString("power"))
                            .put("quantity", b.optString("quantity", "0")).put("createTime", System.currentTimeMillis()), 0);
                }
                if (deviceByNo(b.optString("deviceNo")) != null) {
                    joined(deviceByNo(b.optString("deviceNo")));
                }
                return ok(null);
            }
            case "verifyCode/checkVerifyCode":
                // The app hands the result on as the code that the next step (binding) gives again.
                if (!code(first(b, "email", "phone"), b.optString("codeType"), b.optString("verifyCode"))) {
                    return reply(WRONG_CODE, "wrong verification code", null);
                }
                return ok(b.optString("verifyCode"));
            case "timezones/allList": {
                // The zones of the time zone database, each with the hours it is now ahead of UTC.
                JSONArray zones = new JSONArray();
                for (String zone : new TreeSet<>(ZoneId.getAvailableZoneIds())) {
                    if (zone.matches("[A-Z][a-z]+/[A-Za-z_]+")) {
                        int seconds = ZoneId.of(zone).getRules().getOffset(Instant.now()).getTotalSeconds();
                        zones.put(new JSONObject().put("id", zone).put("country", zone.substring(zone.indexOf('/') + 1).replace('_', ' '))
                                .put("timezone", zone).put("timezoneOffset", String.valueOf(seconds / 3600.0)));
                    }
                }
                return ok(zones);
            }
            case "clientUser/bindAccount":
                if (!code(first(b, "email", "phone"), "BIND_ACCOUNT", b.optString("verifyCode"))) {
                    return reply(WRONG_CODE, "wrong verification code", null);
                }
                // fall through: the account takes the address and the password it was given
            case "clientUser/modifyUserInfo":
            case "clientUser/setTimezone":
                copy(b, user, "userId", "token", "saasCode", "verifyCode", "id");
                return ok(null);
            case "clientUser/modifyPwd":
                if (!user.optString("password").equals(b.optString("oldPassword"))) {
                    return reply(WRONG_OLD_PASSWORD, "wrong old password", null);
                }
                user.put("password", b.optString("newPassword"));
                return ok(null);
            case "clientUser/logout":
                tokens.remove(token);
                return ok(null);
            case "clientUser/deregister":
                // An account with an e-mail address or phone number gives the code sent there.
                if (first(user, "email", "phone") != null && !code(first(user, "email", "phone"), "DEREGISTER", b.optString("code"))) {
                    return reply(WRONG_CODE, "wrong verification code", null);
                }
                users.remove(uid);
                tokens.values().removeIf(uid::equals);
                store("device").values().removeIf(d -> d.optLong("userId") == uid);
                return ok(null);
            case "clientUser/unreadMessageCount": {
                int unread = 0;
                for (JSONObject feedback : store("feedback").values()) {
                    unread += feedback.optLong("userId") == uid ? unread(feedback) : 0;
                }
                return ok(unread);
            }
            case "clientUser/addUserFeedback": {
                JSONObject feedback = new JSONObject();
                copy(b, feedback, "id", "userId", "token", "saasCode", "userAgent");
                add("feedback", feedback.put("status", 0).put("createTime", System.currentTimeMillis()), uid);
                return ok(feedback.getLong("id"));
            }
            case "clientUser/listUserFeedback": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject feedback : store("feedback").values()) {
                    if (feedback.optLong("userId") == uid) {
                        list.add(0, new JSONObject(feedback.toString()).put("unreadMessageCount", unread(feedback)));
                    }
                }
                return ok(new JSONArray(list));
            }
            case "clientUser/logicDelete": {
                // Deletes the user's feedback (ids) with its messages.
                Set<String> gone = new HashSet<>();
                for (int i = 0; b.optJSONArray("ids") != null && i < b.optJSONArray("ids").length(); i++) {
                    gone.add(b.optJSONArray("ids").optString(i));
                }
                store("feedback").values().removeIf(feedback -> feedback.optLong("userId") == uid && gone.contains(feedback.optString("id")));
                store("feedbackMsg").values().removeIf(message -> !store("feedback").containsKey(message.optLong("feedbackId")));
                return ok(null);
            }
            case "clientUser/sendFeedbackMsg": {
                // The user writes to their own feedback; support answers it from another account.
                JSONObject feedback = store("feedback").get(b.optLong("feedbackId"));
                if (feedback == null) {
                    return reply(RECORD_NOT_EXIST, "feedback does not exist", null);
                }
                JSONObject message = new JSONObject().put("feedbackId", feedback.optString("id")).put("senderId", String.valueOf(uid))
                        .put("senderNickName", user.optString("nickName")).put("profilePhoto", user.optString("profilePhoto"))
                        .put("messageContent", b.optString("messageContent")).put("messageTime", System.currentTimeMillis())
                        .put("images", array(b.opt("images")) == null ? new JSONArray() : array(b.opt("images"))).put("readStatus", "0");
                return ok(add("feedbackMsg", message, uid).getLong("id"));
            }
            case "clientUser/getFeedbackMsg":
            case "clientUser/setRead": {
                // setRead marks what others wrote to the user's feedback as read.
                JSONObject feedback = store("feedback").get(b.optLong("feedbackId"));
                if (feedback == null || feedback.optLong("userId") != uid) {
                    return reply(RECORD_NOT_EXIST, "feedback does not exist", null);
                }
                JSONArray messages = new JSONArray();
                for (JSONObject message : store("feedbackMsg").values()) {
                    if (message.optString("feedbackId").equals(feedback.optString("id"))) {
                        message.put("readStatus", action.equals("setRead") && message.optLong("userId") != uid ? "1" : message.optString("readStatus"));
                        messages.put(new JSONObject(message.toString()).put("isCurrentUser", message.optLong("userId") == uid ? 1 : 0));
                    }
                }
                return ok(action.equals("setRead") ? null : messages);
            }
            case "clientUser/queryUserDevices":
                return ok(new JSONObject().put("deviceInfos", devicesOf(uid, b.optJSONArray("deviceTypes"))));
            case "clientUser/shareDevices":
                return shareDevices(b, uid);
            case "clientUser/listShareDevices": {
                JSONArray shares = new JSONArray();
                for (JSONObject share : store("share").values()) {
                    if (share.optLong("toUserId") == uid) {
                        shares.put(share);
                    }
                }
                return ok(shares);
            }
            case "device/handleShareDevice": {
                Set<String> recordIds = ids(b);
                for (Iterator<JSONObject> it = store("share").values().iterator(); it.hasNext(); ) {
                    JSONObject share = it.next();
                    if (share.optLong("toUserId") == uid && recordIds.contains(share.getString("id"))) {
                        if (b.optBoolean("isAccept")) {
                            give(share, uid);
                        }
                        it.remove();
                    }
                }
                return ok(null);
            }
            case "device/queryOnlineDevice": {
                // The device of the number asked for (deviceNo) while it last reported itself online, with its id once added.
                JSONObject report = reports.get(b.optString("deviceNo"));
                JSONArray online = new JSONArray();
                if (report != null && report.optInt("status") == 1) {
                    JSONObject device = deviceByNo(report.getString("deviceNo"));
                    online.put(new JSONObject(report.toString()).put("id", device == null ? null : device.getLong("id")));
                }
                return ok(online);
            }
            case "device/queryPrimaryUserByDeviceNo": {
                JSONObject device = deviceByNo(b.optString("deviceNo"));
                return ok(device == null ? null : userView(users.get(device.optLong("userId"))));
            }
            case "device/getDevicePin":
            case "device/updateDevicePin": {
                // A device's switch pin is kept with it as its pin screens set it (off until set) and read it back.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                if (action.equals("updateDevicePin") || !device.has("devicePin")) {
                    device.put("devicePin", new JSONObject().put("usePin", b.optBoolean("usePin")).put("pin", b.optString("pin"))
                            .put("usePinForClosing", b.optBoolean("usePinForClosing")));
                }
                return ok(action.equals("getDevicePin") ? device.getJSONObject("devicePin") : null);
            }
            case "device/querySubUserList":
            case "wifiAndGsm/querySubUserList":
                return ok(subUsers(store("device").get(b.optLong("deviceId"))));
            case "rfHost/getRfGatewayHost": {
                // The gateway as its screens read it (rfGH), with the users it is shared with and its firmware.
                JSONObject host = visible(b.optLong("hostId"), uid);
                if (host == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONObject view = deviceView(host, uid);
                return ok(new JSONObject().put("primaryUser", view.getInt("primaryUser")).put("rfGH", view.put("hostNo", host.optString("deviceNo"))
                        .put("type", host.optString("deviceType")).put("bindUsers", subUsers(host)).put("upgradeVersionInfo", upgradeInfo(host, false))));
            }
            case "wifi/shareWifiDevices":
            case "wifiAndGsm/shareWifiAndGsmDevices":
            case "gsm/shareGsmDevice":
            case "host/shareSmartLock":
            case "bluetooth/shareBluetoothDevice":
            case "lora/shareLoraDevice":
            case "camera/shareCamera":
            case "nb/shareNbDevice":
            case "rfHost/shareRfDevices": {
                // A scanned share code gives the scanning account the devices it names: the device (deviceId,
                // smartLockId), or the gateway or host (hostId) with the devices under it (shareDevices, deviceIds).
                JSONArray named = array(b.opt("shareDevices")) == null ? new JSONArray() : array(b.opt("shareDevices"));
                for (String id : ids(b)) {
                    named.put(id);
                }
                for (int i = 0; i < named.length(); i++) {
                    JSONObject device = store("device").get(named.optLong(i));
                    if (device != null && device.optLong("userId") != uid && !contains(shared(device), uid)) {
                        shared(device).put(uid);
                    }
                }
                return ok(null);
            }
            case "device/updateSubUserValidTime": {
                // The owner's new period for one of the device's users (userId), kept as the share with a period keeps it;
                // the app writes the dates unpadded (2027-1-7).
                JSONObject device = store("device").get(b.optLong("deviceId"));
                String period = b.optString("validStartTime") + "/" + b.optString("validEndTime");
                if (device == null || device.optLong("userId") != uid || !contains(shared(device), b.optLong("userId"))) {
                    return reply(RECORD_NOT_EXIST, "record does not exist", null);
                }
                if (!period.matches("\\d{4}-\\d{1,2}-\\d{1,2}/\\d{4}-\\d{1,2}-\\d{1,2}")) {
                    return reply(ARGUMENT_ERROR, "validStartTime and validEndTime are required", null);
                }
                device.put("validTimes", device.optJSONObject("validTimes") != null ? device.getJSONObject("validTimes") : new JSONObject());
                device.getJSONObject("validTimes").put(b.optString("userId"), new JSONArray().put(millis(b.getString("validStartTime")))
                        .put(millis(b.getString("validEndTime"))));
                return ok(null);
            }
            case "device/cancelShare":
                // A share cancelled (toUserId) is taken back as device/deleteSubUser takes a user off.
            case "device/deleteSubUser": {
                JSONObject device = store("device").get(b.optLong("deviceId"));
                if (device != null && device.optLong("userId") == uid) {
                    device.put("sharedUserIds", without(shared(device), ids(b)));
                }
                return ok(null);
            }
            case "clientUser/updateUserMenuCodes":
            case "device/updateSubUserStatus": {
                // The owner sets the menus (menuCodes) one of the device's users (userId) has, or switches that user on or
                // off (enable); the user list shows them (menuCodes, enabled).
                JSONObject device = store("device").get(b.optLong("deviceId"));
                if (device == null || device.optLong("userId") != uid || !contains(shared(device), b.optLong("userId"))) {
                    return reply(RECORD_NOT_EXIST, "record does not exist", null);
                }
                JSONObject setting = subUserSetting(device.getLong("id"), b.optLong("userId"));
                setting = setting != null ? setting : add("device/SubUserSetting", new JSONObject().put("deviceId", device.getLong("id"))
                        .put("subUserId", b.optLong("userId")).put("menuCodes", new JSONArray()).put("enabled", true), uid);
                if (action.equals("updateUserMenuCodes")) {
                    setting.put("menuCodes", b.optJSONArray("menuCodes") == null ? new JSONArray() : b.getJSONArray("menuCodes"));
                } else {
                    setting.put("enabled", b.optBoolean("enable"));
                }
                return ok(null);
            }
            case "device/transferAdmin": {
                // The account named (userName: its e-mail address or phone number) becomes the device's admin, as
                // changePrimaryUser makes it, and is no longer one of its users; an unknown account or the caller's own is
                // refused as the share by account refuses it.
                JSONObject device = store("device").get(b.optLong("deviceId"));
                JSONObject to = findUser(b.optString("userName").contains("@") ? "email" : "phone", b.optString("userName"));
                if (device == null || device.optLong("userId") != uid) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                if (to == null || to.getLong("id") == uid) {
                    return reply(USER_NOT_EXIST, "user does not exist", null);
                }
                device.put("userId", to.getLong("id")).put("sharedUserIds", without(shared(device), new HashSet<>(Arrays.asList(to.getString("id")))));
                return ok(null);
            }
            case "rfHost/queryUserRfDevices": {
                // The devices under the gateway that deviceId names; without one, the user's devices of the listed types.
                JSONArray rfDevices = b.has("deviceId") ? devicesOf(uid, b.optJSONArray("deviceTypes"), b.optString("deviceId"))
                        : devicesOf(uid, b.optJSONArray("deviceTypes"));
                return ok(new JSONObject().put("rfDevices", rfDevices));
            }
            case "rfDevice/getRfDeviceInfo":
            case "rfRemote/getRfRemoteControl":
            case "wifi/getWifiDeviceInfo": {
                // The device with its gateway, the commands sent to it (newest first) and the
                // gateway's firmware, nested under each name its screens read (device, rfDevice,
                // rfRC; aliDeviceVo on the Wi-Fi ones).
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONObject host = store("device").get(device.optLong("hostId"));
                JSONArray operates = new JSONArray(operates(device.getLong("id")));
                JSONObject view = deviceView(device, uid).put("hostAlias", host == null ? "" : host.optString("deviceAlias"))
                        .put("rfHostId", device.optLong("hostId")).put("rfHostAlias", host == null ? "" : host.optString("deviceAlias"))
                        .put("rfDeviceType", device.optString("deviceType"));
                JSONObject info = new JSONObject().put("primaryUser", view.getInt("primaryUser")).put("device", view).put("rfDevice", view)
                        .put("rfRC", view).put("aliDeviceVo", view).put("deviceOperates", operates).put("rfDeviceOperates", operates)
                        .put("hostAlias", host == null ? "" : host.optString("deviceAlias")).put("hostType", host == null ? "" : host.optString("deviceType"))
                        .put("getUpgradeVersionInfoResult", upgradeInfo(host == null ? device : host, false));
                // The Zigbee screens read the device (as rfDevice) and its log at the top of the reply.
                return ok(withTasks(info, device.getLong("id"))).put("primaryUser", view.getInt("primaryUser")).put("rfDevice", view).put("rfDeviceOperates", operates);
            }
            case "rfDevice/addRfDevice": {
                // The Zigbee add screen reads the outcome and the new device's id at the top of the reply.
                JSONObject added = addDevice(family, b, uid);
                JSONObject device = added.optJSONObject("result");
                return device == null ? added : added.put("returnCode", 0).put("returnMsg", added.getString("msg")).put("id", device.getLong("id"));
            }
            case "rfDevice/queryLearningStatus": {
                // A device stays stored once added: addStatus 0 (added), 1 when it is not there; read at the top of the reply.
                JSONObject device = store("device").get(b.optLong("deviceId"));
                boolean added = device != null && device.optLong("userId") == uid;
                return ok(null).put("returnCode", 0).put("returnMsg", "success").put("addStatus", added ? 0 : 1);
            }
            case "host/getZigBeeDeviceKeysStatus": {
                // The keys a Zigbee device reported, with the status each last set, at the top of the reply.
                JSONObject device = store("device").get(b.optLong("zigBeeDeviceId"));
                boolean mine = device != null && (device.optLong("userId") == uid || contains(shared(device), uid));
                return mine ? ok(null).put("zigbeeDeviceKeys", device.optJSONArray("zigbeeDeviceKeys")) : reply(DEVICE_NOT_EXIST, "device does not exist", null);
            }
            case "device/getDeviceCommandKeys": {
                // The keys the device reported it can press (deviceKeys: name, code, data), as its timers offer them.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                return ok(device.optJSONArray("deviceKeys") == null ? new JSONArray() : device.getJSONArray("deviceKeys"));
            }
            case "device/getUpgradeVersion":
            case "device/getUpgradeVersionInfo":
            case "device/getUpgradeVersionInfoV2": {
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                // V2 answers the Wi-Fi module's firmware and the BLE board's apart, both of which the firmware screens read;
                // one with no release published for the device's type is at its latest, at the ordinary release level ("1").
                JSONObject wifi = upgradeInfo(device, false);
                JSONObject ble = upgradeInfo(device, true);
                wifi.put("upgradeLevel", published(device, "") ? wifi.get("upgradeLevel") : "1");
                ble.put("upgradeLevel", published(device, "ble") ? ble.get("upgradeLevel") : "1");
                return ok(action.endsWith("V2") ? new JSONObject().put("wifi", wifi).put("ble", ble) : upgradeInfo(device, false));
            }
            case "camera/getCameraInfo": {
                JSONObject camera = visible(b.optLong("deviceId"), uid);
                if (camera == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                // With the camera comes the account's login on the camera maker's platform of that brand.
                JSONObject cameraUser = null;
                for (JSONObject record : store("camera/CameraUser").values()) {
                    if (record.optLong("userId") == uid && record.optString("brand").equals(camera.optString("brand"))) {
                        cameraUser = record;
                    }
                }
                JSONObject view = deviceView(camera, uid).put("deviceSerial", camera.optString("deviceNo"));
                return ok(new JSONObject().put("primaryUser", view.getInt("primaryUser")).put("cameraInfo", view)
                        .put("cameraUserInfo", cameraUser == null ? JSONObject.NULL : cameraUser));
            }
            case "camera/queryUserCameras": {
                // The account's cameras; bindStatus 1 marks the one bound to the device asked about.
                JSONObject bound = store("device").get(b.optLong("deviceId"));
                JSONArray cameras = devicesOf(uid, new JSONArray().put("CAMERA"));
                for (int i = 0; i < cameras.length(); i++) {
                    JSONObject camera = cameras.getJSONObject(i);
                    camera.put("deviceSerial", camera.optString("deviceNo"))
                            .put("bindStatus", bound != null && bound.optLong("cameraId") == camera.getLong("id") ? 1 : 0);
                }
                return ok(cameras);
            }
            case "camera/bindCamera": {
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                // No cameraId unbinds the device's camera.
                device.put("cameraId", b.optLong("cameraId"));
                return ok(null);
            }
            case "camera/getDeviceBindCameraInfo": {
                // The camera bound to the device (camera/bindCamera) as the screens read it (CameraInfoVo), null when none is.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONObject camera = visible(device.optLong("cameraId"), uid);
                return ok(camera == null ? null : deviceView(camera, uid).put("deviceSerial", camera.optString("deviceNo")).put("bindStatus", 1));
            }
            case "wifi/setWifiDevicePush": {
                // Which alerts the device pushes are kept on the device, where its screens read them.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                for (String key : new String[] {"isDoorOpenCloseAlert", "isDoorUnclosedAlert", "isDoorbellAlert", "isPush"}) {
                    device.put(key, b.opt(key));
                }
                return ok(null);
            }
            case "device/msgPushRecord": {
                // The messages the device pushed (device/addMsgPushRecord, as the device would),
                // newest first, a page of PAGE_SIZE at pageNo.
                JSONObject device = store("device").get(b.optLong("deviceId"));
                List<JSONObject> records = new ArrayList<>();
                for (JSONObject record : store("device/MsgPushRecord").values()) {
                    if (device != null && (device.optLong("userId") == uid || contains(shared(device), uid))
                            && record.optLong("deviceId") == device.getLong("id")) {
                        records.add(0, record);
                    }
                }
                return ok(new JSONObject().put("list", page(records, b)));
            }
            case "device/queryOperates":
            case "rfHost/queryOperates": {
                // The commands sent to the device, newest first, a page (pageSize, else PAGE_SIZE) at pageNo.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                return device == null ? reply(DEVICE_NOT_EXIST, "device does not exist", null) : ok(page(operates(device.getLong("id")), b));
            }
            case "wifi/sendWifiCode":
            case "wifiAndGsm/sendWifiAndGsmCode":
            case "gsm/sendGsmCode": {
                // The device takes the command; it is kept in the device's log. A device not on the account does not exist.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                operate(device, b, user);
                return ok(null);
            }
            case "gsm/queryGsmDeviceOperates":
            case "lora/getLoraOperateLog": {
                // The commands sent to the 4G device (gsm/sendGsmCode) or the LoRa host or device, newest first, all at once:
                // their log screens ask for no page.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                return device == null ? reply(DEVICE_NOT_EXIST, "device does not exist", null) : ok(new JSONArray(operates(device.getLong("id"))));
            }
            case "wifi/modifyVoiceButtonInfo":
                // The voice button setting is kept per device, as set (wifi/getVoiceButtonInfo reads it back).
                return generic(family, "set", "VoiceButton", b, uid);
            case "api/getOrderList": {
                // The payments made for the device, newest first, with the plan each bought (its name, price and period).
                List<JSONObject> orders = new ArrayList<>();
                for (JSONObject payment : store("api/Payment").values()) {
                    JSONObject plan = store("api/AvailablePlan").get(payment.optLong("planId"));
                    if (payment.optLong("userId") == uid && payment.optString("deviceId").equals(b.optString("deviceId"))) {
                        JSONObject order = new JSONObject(payment.toString()).put("planName", plan == null ? "" : plan.optString("name"));
                        for (String key : new String[] {"amount", "currencyCode", "startTime", "endTime"}) {
                            order.put(key, plan == null ? null : plan.opt(key));
                        }
                        orders.add(0, order);
                    }
                }
                return ok(new JSONArray(orders));
            }
            case "wifi/queryWifiDeviceElectric":
            case "wifi/queryWifiDeviceMonthElectric": {
                // What the socket reported: its power now, the energy it used today and in all, and
                // by month (by day of the month at "time" for the month screen).
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                boolean month = action.contains("Month");
                LocalDate asked = Instant.ofEpochMilli(b.optLong("time")).atZone(ZoneId.systemDefault()).toLocalDate().withDayOfMonth(1);
                BigDecimal today = BigDecimal.ZERO;
                BigDecimal total = BigDecimal.ZERO;
                String power = "0";
                Map<LocalDate, BigDecimal> sums = new TreeMap<>();
                for (JSONObject reading : store("device/Reading").values()) {
                    if (reading.optString("deviceNo").equals(device.optString("deviceNo"))) {
                        LocalDate day = Instant.ofEpochMilli(reading.getLong("createTime")).atZone(ZoneId.systemDefault()).toLocalDate();
                        BigDecimal quantity = new BigDecimal(reading.optString("quantity", "0"));
                        today = day.equals(LocalDate.now()) ? today.add(quantity) : today;
                        total = total.add(quantity);
                        power = reading.optString("power").isEmpty() ? power : reading.optString("power");
                        if (!month || day.withDayOfMonth(1).equals(asked)) {
                            sums.merge(month ? day : day.withDayOfMonth(1), quantity, BigDecimal::add);
                        }
                    }
                }
                JSONArray quantities = new JSONArray();
                for (Map.Entry<LocalDate, BigDecimal> sum : sums.entrySet()) {
                    quantities.put(new JSONObject().put("time", sum.getKey().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
                            .put("totalQuantity", sum.getValue().toPlainString()));
                }
                return ok(month ? quantities : new JSONObject().put("power", power).put("todayQuantity", today.toPlainString())
                        .put("totalQuantity", total.toPlainString()).put("quantities", quantities));
            }
            case "api/addAvailablePlan":
                // A plan goes on sale (for the account that posts it) only with every field that the recharge centre and
                // the order log read: startTime and endTime in milliseconds.
                for (String key : new String[] {"name", "description", "amount", "currencyCode", "validityUnit", "startTime", "endTime"}) {
                    if (first(b, key) == null || key.endsWith("Time") && !b.optString(key).matches("\\d+")) {
                        return reply(ARGUMENT_ERROR, key + " is required", null);
                    }
                }
                break;
            case "api/createPayment": {
                // The payment waits unpaid (status 0) for a checkout that nobody completes here;
                // its order id is its own id, so getPaymentByTransactionId finds it.
                JSONObject payment = new JSONObject();
                copy(b, payment, "id", "userId", "token", "saasCode", "language");
                add("api/Payment", payment.put("status", 0).put("createTime", System.currentTimeMillis()), uid);
                return ok(new JSONObject(payment.toString()).put("paypalOrderId", payment.getString("id")));
            }
            case "rfHost/sendRfCode": {
                // The gateway sends the code; the command is kept in the device's log.
                JSONObject device = store("device").get(b.optLong("deviceId"));
                if (device != null && (device.optLong("userId") == uid || contains(shared(device), uid))) {
                    operate(device, b, user);
                }
                // A Zigbee key (rfKeyCode): the key sent is now on (status 1) and its counterpart ("1_on" / "1_off",
                // "lock" / "unlock") off; the result "0000" tells the screen to read the device again.
                JSONObject zigbee = store("device").get(b.optLong("rfDeviceId"));
                JSONArray keys = zigbee == null || !b.has("rfKeyCode") ? null : zigbee.optJSONArray("zigbeeDeviceKeys");
                if (keys == null || zigbee.optLong("userId") != uid && !contains(shared(zigbee), uid)) {
                    return ok(null);
                }
                String sent = null;
                for (int i = 0; i < keys.length(); i++) {
                    if (keys.getJSONObject(i).optString("key").equals(b.optString("rfKeyCode"))) {
                        sent = keys.getJSONObject(i).optString("name");
                    }
                }
                for (int i = 0; sent != null && i < keys.length(); i++) {
                    String name = keys.getJSONObject(i).optString("name");
                    if (name.replace("unlock", "lock").replace("off", "on").equals(sent.replace("unlock", "lock").replace("off", "on"))) {
                        keys.getJSONObject(i).put("status", name.equals(sent) ? 1 : 0);
                    }
                }
                return ok("0000");
            }
            case "rfHost/queryRfGatewayOperateData": {
                // The commands sent to the gateway (hostId) and the devices on it (rfHost/sendRfCode), newest first.
                JSONObject host = visible(b.optLong("hostId"), uid);
                if (host == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                List<JSONObject> log = new ArrayList<>();
                for (JSONObject operate : store("rfOperate").values()) {
                    JSONObject device = store("device").get(operate.optLong("deviceId"));
                    if (device != null && (device.getLong("id") == host.getLong("id") || device.optString("hostId").equals(host.getString("id")))) {
                        log.add(0, operate);
                    }
                }
                return ok(new JSONArray(log));
            }
            case "rfDevice/unbind": {
                // The device (deviceId) is freed from its host, as park/unBindDevice frees a lot's devices.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                device.remove("hostId");
                return ok(null);
            }
            case "rfHost/hostDataMigration":
            case "rfHost/getHostDataMigrationStatus":
                return hostDataMigration(action, b, uid);
            case "rfRemoteType/queryRfRemoteControlModels":
                // The maker's remote models, as published (rfRemoteType/addRfRemoteControlModel), whoever asks.
                return ok(new JSONArray(store("rfRemoteType/RfRemoteControlModel").values()));
            case "scene/queryScenes": {
                List<JSONObject> scenes = new ArrayList<>();
                for (JSONObject scene : store("scene/Scene").values()) {
                    if (scene.optLong("userId") == uid) {
                        scenes.add(sceneView(scene, user));
                    } else if (scene.has("sharedUserIds") && contains(scene.getJSONArray("sharedUserIds"), uid)) {
                        // A scene shared with the user (scene/shareScene), as its owner made it.
                        scenes.add(sceneView(scene, users.getOrDefault(scene.optLong("userId"), new JSONObject())).put("isPrimary", 0));
                    }
                }
                return ok(new JSONArray(scenes));
            }
            case "scene/getSceneInfo": {
                JSONObject scene = store("scene/Scene").get(b.optLong("sceneId"));
                boolean given = scene != null && scene.has("sharedUserIds") && contains(scene.getJSONArray("sharedUserIds"), uid);
                if (scene == null || scene.optLong("userId") != uid && !given) {
                    return reply(RECORD_NOT_EXIST, "scene does not exist", null);
                }
                return ok(given ? sceneView(scene, users.getOrDefault(scene.optLong("userId"), new JSONObject())).put("isPrimary", 0) : sceneView(scene, user));
            }
            case "scene/querySceneShareUsers":
            case "scene/shareScene": {
                // A scene is shared with the accounts that its owner's devices in it are shared with: the share
                // screen lists them, and those chosen (sceneShareUserIds) get the scene in their scene list.
                JSONObject scene = store("scene/Scene").get(b.optLong("sceneId"));
                if (scene == null || scene.optLong("userId") != uid) {
                    return reply(RECORD_NOT_EXIST, "scene does not exist", null);
                }
                Map<Long, JSONObject> sharers = new LinkedHashMap<>();
                JSONArray actions = array(scene.opt("sceneDevices"));
                for (int i = 0; actions != null && i < actions.length(); i++) {
                    JSONObject device = actions.optJSONObject(i) == null ? null : store("device").get(actions.getJSONObject(i).optLong("deviceId"));
                    JSONArray subUsers = device == null || device.optLong("userId") != uid ? new JSONArray() : subUsers(device);
                    for (int j = 0; j < subUsers.length(); j++) {
                        sharers.put(subUsers.getJSONObject(j).getLong("id"), subUsers.getJSONObject(j));
                    }
                }
                JSONArray chosen = b.optJSONArray("sceneShareUserIds");
                scene.put("sharedUserIds", scene.has("sharedUserIds") ? scene.getJSONArray("sharedUserIds") : new JSONArray());
                for (int i = 0; chosen != null && i < chosen.length(); i++) {
                    if (sharers.containsKey(chosen.optLong(i)) && !contains(scene.getJSONArray("sharedUserIds"), chosen.optLong(i))) {
                        scene.getJSONArray("sharedUserIds").put(chosen.optLong(i));
                    }
                }
                return ok(action.equals("shareScene") ? null : new JSONArray(sharers.values()));
            }
            case "scene/enableOrDisableScene": {
                // Each call switches the scene on or off; a new scene is off.
                JSONObject scene = store("scene/Scene").get(b.optLong("sceneId"));
                if (scene == null || scene.optLong("userId") != uid) {
                    return reply(RECORD_NOT_EXIST, "scene does not exist", null);
                }
                scene.put("enable", scene.optInt("enable") == 1 ? 0 : 1);
                return ok(null);
            }
            case "wifi/setWifiDeviceTask":
            case "wifi/modifyWifiDeviceTimingTask":
            case "wifi/modifyWifiDeviceDelayTask":
            case "wifiAndGsm/setWifiAndGsmDeviceTask":
            case "wifiAndGsm/modifyWifiAndGsmDeviceTimingTask":
            case "wifi/setWifiDeviceRemind":
            case "wifiAndGsm/setWifiAndGsmDeviceRemind":
            case "rfDevice/setTimingTask":
            case "lora/setLoraDeviceTimingTask":
            case "gsm/setGsmDeviceTask":
            case "gsm/modifyGsmDeviceTimingTask":
            case "gsm/modifyGsmDeviceTimingDialTask": {
                // A device's task as the list reads it (WifiDeviceTaskVo): its slot on the device and,
                // under "content", the timing, the action and whether it repeats. A device has one
                // open-door reminder, which a new one replaces. An RF or LoRa timer names the task it changes
                // (wifiDeviceTaskId) on its set call; a 4G one names it as deviceTaskId, repeats as
                // repeat 1, and a 4G dial timer keeps its start and end (enableTime, disableTime) as
                // enableTimingVo and disableTimingVo, ending at the end.
                Map<Long, JSONObject> tasks = store(family + "/DeviceTask");
                boolean remind = action.endsWith("Remind");
                JSONObject task = action.startsWith("set") && !action.endsWith("TimingTask") ? null
                        : tasks.get(b.optLong("wifiDeviceTaskId", b.optLong("deviceTaskId")));
                for (JSONObject other : remind ? tasks.values() : new ArrayList<JSONObject>()) {
                    task = other.optLong("deviceId") == b.optLong("deviceId") && other.optString("taskType").equals("OPEN_REMIND") ? other : task;
                }
                boolean added = task == null && action.startsWith("set");
                task = added ? new JSONObject() : task;
                if (task == null || !added && task.optLong("userId") != uid) {
                    return reply(RECORD_NOT_EXIST, "task does not exist", null);
                }
                int slot = task.optInt("taskId", 1);
                for (JSONObject other : added ? tasks.values() : new ArrayList<JSONObject>()) {
                    slot = other.optLong("deviceId") == b.optLong("deviceId") && other.optInt("taskId") >= slot ? other.optInt("taskId") + 1 : slot;
                }
                JSONObject content = new JSONObject();
                copy(b, content, "userId", "deviceId", "wifiDeviceTaskId", "deviceTaskId", "taskType", "repeatType", "timingTime",
                        "enableTime", "disableTime", "phoneTime", "token", "saasCode", "language");
                JSONObject timing = b.optJSONObject("timingTime") != null ? b.getJSONObject("timingTime")
                        : b.optJSONObject("disableTime") != null ? b.getJSONObject("disableTime") : new JSONObject();
                boolean repeat = "REPEAT".equals(b.optString("repeatType")) || b.optInt("repeat") == 1;
                content.put("timingVo", timing).put("enableTimingVo", b.optJSONObject("enableTime"))
                        .put("disableTimingVo", b.optJSONObject("disableTime")).put("repeat", repeat ? 1 : 0).put("taskId", slot)
                        .put("endTimingTime", repeat ? null : nextRun(timing, b.optLong("phoneTime", System.currentTimeMillis())));
                task.put("deviceId", b.optLong("deviceId")).put("taskType", remind ? "OPEN_REMIND" : b.optString("taskType"))
                        .put("taskId", slot).put("content", content);
                return ok(added ? add(family + "/DeviceTask", task, uid) : task);
            }
            case "wifi/queryWifiDeviceTasks":
            case "wifiAndGsm/queryWifiAndGsmDeviceTasks":
            case "rfDevice/queryTasks":
            case "lora/queryLoraDeviceTasks":
            case "gsm/queryGsmDeviceTimingTasks":
            case "gsm/queryGsmDialTasks": {
                // The 4G lists name no type: the timer list reads the TIMING tasks, the dial list the TIMING_DIAL ones.
                String type = !family.equals("gsm") ? b.optString("taskType") : action.equals("queryGsmDialTasks") ? "TIMING_DIAL" : "TIMING";
                JSONArray tasks = new JSONArray();
                for (JSONObject task : store(family + "/DeviceTask").values()) {
                    if (task.optLong("userId") == uid && task.optLong("deviceId") == b.optLong("deviceId")
                            && task.optString("taskType").equals(type)) {
                        tasks.put(new JSONObject(task.toString()).put("serverCurrentTime", System.currentTimeMillis()));
                    }
                }
                return ok(tasks);
            }
            case "wifi/customizeControl":
            case "wifi/list/customizeControl":
            case "wifi/forbid/customizeControl":
            case "wifi/restore/customizeControl":
            case "wifi/delete/customizeControl":
                return customizeControls(action, b, uid);
            case "wifi/remoteControlBrandList":
                // The remote brands published (wifi/addRemoteControlBrand, as the maker would), to every account.
                return ok(new JSONArray(store("wifi/RemoteControlBrand").values()));
            case "wifi/addRemoteControlButton":
                return addRemoteButton(b, uid);
            case "wifi/updateRemoteButton":
            case "wifi/updateRemoteButtonOrder":
            case "wifi/delRemoteControlButton":
                return remoteButtons(action, b, uid);
            case "scene/sceneChooseDevices":
                // The devices a scene can use are the account's own and shared ones.
                return ok(new JSONObject().put("sceneDevices", devicesOf(uid, null)));
            case "group/queryGroups": {
                List<JSONObject> groups = new ArrayList<>();
                for (JSONObject group : store("group").values()) {
                    if (group.optLong("userId") == uid) {
                        groups.add(new JSONObject(group.toString()).put("deviceCount", groupDevices(group, uid).length()));
                    }
                }
                return ok(ordered(groups));
            }
            case "group/updateGroupOrder":
            case "lora/updateUserDeviceOrder": {
                JSONArray order = b.has("groupIds") ? b.getJSONArray("groupIds") : b.getJSONArray("deviceOrderList");
                for (int i = 0; i < order.length(); i++) {
                    JSONObject entry = order.optJSONObject(i);
                    JSONObject record = store(b.has("groupIds") ? "group" : "device").get(entry == null ? order.optLong(i) : entry.optLong("deviceId"));
                    if (record != null && (record.optLong("userId") == uid || record.has("sharedUserIds") && contains(shared(record), uid))) {
                        record.put("order", entry == null ? i : entry.optInt("orderLocation"));
                    }
                }
                return ok(null);
            }
            case "lora/getLoraDeviceInfo": {
                // A LoRa device as its screen reads it: with the commands sent to it (loraOperateLogs, newest
                // first), its host's number and type, the numbers of the hosts a horn is bound to (hostNos; its
                // host's for another device) and the host's firmware.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONObject host = store("device").get(device.optLong("hostId"));
                List<String> hostNos = new ArrayList<>();
                JSONArray bound = device.has("hostIds") ? device.getJSONArray("hostIds") : new JSONArray().put(device.optLong("hostId"));
                for (int i = 0; i < bound.length(); i++) {
                    if (store("device").get(bound.optLong(i)) != null) {
                        hostNos.add(store("device").get(bound.optLong(i)).optString("deviceNo"));
                    }
                }
                return ok(deviceView(device, uid).put("loraOperateLogs", new JSONArray(operates(device.getLong("id"))))
                        .put("hostNo", host == null ? "" : host.optString("deviceNo")).put("hostType", host == null ? "" : host.optString("deviceType"))
                        .put("hostNos", String.join(",", hostNos)).put("getUpgradeVersionInfoResult", upgradeInfo(host == null ? device : host, false)));
            }
            case "lora/hornBindHost": {
                // The horn (hornId) is bound to the hosts chosen (hostIds), which its screen lists by number (hostNos).
                JSONObject horn = visible(b.optLong("hornId"), uid);
                if (horn == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                horn.put("hostIds", b.optJSONArray("hostIds") == null ? new JSONArray() : b.getJSONArray("hostIds"));
                return ok(horn.getLong("id"));
            }
            case "lora/changeBindLoraHost": {
                // The device (deviceId) moves to the account's host chosen (hostId).
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null || visible(b.optLong("hostId"), uid) == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                device.put("hostId", b.optString("hostId"));
                return ok(null);
            }
            case "lora/getLoraHostInfo": {
                // The host as its screens read it, as the result and beside the envelope (deviceInfo): its number
                // as its model where it has none, its push switch (lora/setLoraPush), whether its alarms are
                // received (by SMS or call, or by e-mail), the network mode, SIM number, settings menu
                // (menuCodeList, as text) and firmware version (null until reported) that it reported of itself, and
                // the LoRa devices under it (loraDevices, as text) as the device lists give them.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONObject report = reports.getOrDefault(device.optString("deviceNo"), new JSONObject());
                JSONObject view = deviceView(device, uid).put("model", device.optString("model", device.optString("deviceNo")))
                        .put("gsmNumber", device.optString("gsmNumber")).put("simNumber", report.optString("simNumber"))
                        .put("netMode", report.optInt("netMode")).put("menuCodeList", report.has("menuCodeList") ? report.get("menuCodeList").toString() : JSONObject.NULL)
                        .put("alarmReceive", device.optInt("isSmsPhonePush") != 0 || device.optInt("isEmailPush") != 0 ? 1 : 0).put("isPush", 0)
                        .put("firmwareVersion", device.has("firmwareVersion") ? device.get("firmwareVersion") : JSONObject.NULL);
                view.put("loraDevices", devicesOf(uid, null, device.getString("id")).toString());
                for (JSONObject push : store("lora/LoraPush").values()) {
                    view.put("isPush", push.optString("hostId").equals(device.getString("id")) ? push.optInt("isPush") : view.getInt("isPush"));
                }
                return ok(view).put("deviceInfo", view);
            }
            case "lora/loraSetDefence":
            case "lora/controlLoraSubDevice": {
                // Arming or disarming a LoRa host, or switching or controlling a LoRa device (subDeviceId; the host
                // when none is given), is kept in its log (loraOperateLogs, lora/getLoraOperateLog) as the state or
                // action sent; the state is then set as by other defence commands.
                JSONObject device = visible(b.has("subDeviceId") ? b.optLong("subDeviceId") : b.optLong(b.has("deviceId") ? "deviceId" : "hostId"), uid);
                if (device != null) {
                    operate(device, new JSONObject().put("action", b.has("action") ? "Action " + b.opt("action") : "DefenceStatus " + b.optString("defenceStatus")), user);
                }
                break;
            }
            case "lora/queryUserLoraHosts": {
                // The account's LoRa hosts to choose from (aliDevices) with their numbers; isAdd 1 marks the
                // host of the device asked about (deviceId), or the hosts a horn is bound to (hostIds).
                JSONObject device = store("device").get(b.optLong("deviceId"));
                JSONArray hosts = devicesOf(uid, new JSONArray().put("LORA_HOST").put("LORA_GSM_HOST").put("XH_LR005"));
                for (int i = 0; i < hosts.length(); i++) {
                    hosts.getJSONObject(i).put("hostNo", hosts.getJSONObject(i).optString("deviceNo"))
                            .put("isAdd", device != null && (hosts.getJSONObject(i).getString("id").equals(device.optString("hostId"))
                                    || device.has("hostIds") && contains(device.getJSONArray("hostIds"), hosts.getJSONObject(i).getLong("id"))) ? 1 : 0);
                }
                return ok(new JSONObject().put("aliDevices", hosts));
            }
            case "lora/setLoraTimingTask":
            case "lora/modifyLoraDefenceTask":
            case "lora/queryLoraDefenceTasks":
                return loraDefenceTasks(action, b, uid);
            case "lora/getOffLineRemindConfig": {
                // The host's offline reminder as set (lora/setOffLineRemindConfig); off, with no duration, until it is.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONObject config = generic(family, "get", "OffLineRemindConfig", b, uid).optJSONObject("result");
                return ok(config != null ? config : new JSONObject().put("deviceId", device.getLong("id")).put("enable", false).put("offLineDuration", 0));
            }
            case "gsm/getGsmDeviceKeysStatus": {
                // A 4G device's keys as it reported them (properties), the timing of its reminder
                // (gsm/setGsmDeviceRemind; "" without one) and its timers (timingTasks), as its screens read them.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONObject remind = generic(family, "get", "GsmDeviceRemind", b, uid).optJSONObject("result");
                JSONArray timers = new JSONArray();
                for (JSONObject task : store("gsm/DeviceTask").values()) {
                    if (task.optLong("deviceId") == device.getLong("id") && task.optString("taskType").equals("TIMING")) {
                        timers.put(new JSONObject(task.toString()).put("serverCurrentTime", System.currentTimeMillis()));
                    }
                }
                return ok(new JSONObject().put("properties", device.getJSONArray("properties"))
                        .put("timing", remind == null || !remind.has("timingTime") ? "" : remind.get("timingTime").toString()).put("timingTasks", timers));
            }
            case "gsm/getGsmDeviceInfo": {
                // The controller as its screen reads it, with the settings menu (menuCodeList, as text) that it
                // reported of itself, an empty one where it reported none.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONObject report = reports.getOrDefault(device.optString("deviceNo"), new JSONObject());
                return ok(deviceView(device, uid).put("menuCodeList", report.optString("menuCodeList", "[]")));
            }
            case "gsm/authorizeGsmNumber":
            case "gsm/queryGsmWhitelist":
            case "gsm/deleteAuthorizeGsmNumber":
            case "gsm/transferGsmNumber":
                return gsmWhitelist(action, b, uid);
            case "gsm/setDialControl":
            case "gsm/readDialControl": {
                // The controller's dial control as last set (dialControl, 0 off), null until it is.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                if (action.equals("setDialControl")) {
                    device.put("dialControl", b.opt("dialControl"));
                }
                return ok(action.equals("setDialControl") ? null : device.opt("dialControl"));
            }
            case "lora/queryUserLoraSubDevices": {
                // The devices of the host that deviceId names, of the type asked for (all when none is).
                return ok(devicesOf(uid, b.has("deviceType") ? new JSONArray().put(b.getString("deviceType")) : null, b.optString("deviceId")));
            }
            case "lora/addLoraDevice": {
                // Answered with the new device's id, with which a horn's host list opens its device list and a
                // window controller's its icon screen.
                JSONObject added = addDevice(family, b, uid);
                JSONObject device = added.optJSONObject("result");
                return device == null ? added : added.put("result", device.getLong("id"));
            }
            case "lora/queryLoraSubDeviceByHorn": {
                // The devices of the hosts the horn (hornId) is bound to, by number (hostNo); isAdd 1 marks those
                // bound to the horn (lora/hornBindDevice).
                JSONObject horn = visible(b.optLong("hornId"), uid);
                if (horn == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONArray hostIds = horn.optJSONArray("hostIds") == null ? new JSONArray() : horn.getJSONArray("hostIds");
                JSONArray bound = horn.optJSONArray("subDeviceIds") == null ? new JSONArray() : horn.getJSONArray("subDeviceIds");
                JSONArray all = devicesOf(uid, null);
                JSONArray subDevices = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    JSONObject device = all.getJSONObject(i);
                    if (device.has("hostId") && contains(hostIds, device.optLong("hostId"))) {
                        subDevices.put(device.put("hostNo", device.optString("deviceNo")).put("isAdd", contains(bound, device.getLong("id")) ? 1 : 0));
                    }
                }
                return ok(new JSONObject().put("subDevices", subDevices));
            }
            case "lora/hornBindDevice": {
                // The horn (hornId) is bound to the devices chosen (subDeviceIds), in place of those before.
                JSONObject horn = visible(b.optLong("hornId"), uid);
                if (horn == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                horn.put("subDeviceIds", b.optJSONArray("subDeviceIds") == null ? new JSONArray() : b.getJSONArray("subDeviceIds"));
                return ok(null);
            }
            case "lora/hostDataMigration":
            case "lora/getHostDataMigrationStatus":
                return hostDataMigration(action, b, uid);
            case "park/add":
                // A parking lot of the account, numbered by the cloud (the app names none).
                return addDevice(family, b.put("deviceNo", "P" + (lastId + 1)), uid);
            case "park/queryParkDetails": {
                // The lot with the devices bound to it (park/bindDevice), as its screen reads it.
                JSONObject park = visible(b.optLong("parkId"), uid);
                if (park == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONObject view = deviceView(park, uid);
                return ok(new JSONObject().put("parkNo", park.optString("deviceNo")).put("parkAlias", view.optString("alias"))
                        .put("isPrimary", view.getInt("isPrimary")).put("subDeviceList", devicesOf(uid, null, park.getString("id"))));
            }
            case "park/bindDevice":
            case "park/unBindDevice": {
                // The devices (deviceIds, or deviceId) are bound to the lot (parkId) as their host, or freed from it.
                JSONArray deviceIds = b.has("deviceIds") ? b.getJSONArray("deviceIds") : new JSONArray().put(b.optLong("deviceId"));
                for (int i = 0; i < deviceIds.length(); i++) {
                    JSONObject device = visible(deviceIds.optLong(i), uid);
                    if (device == null || action.equals("bindDevice") && visible(b.optLong("parkId"), uid) == null) {
                        return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                    }
                    device.put("hostId", action.equals("bindDevice") ? b.optString("parkId") : null);
                }
                return ok(null);
            }
            case "device/queryDevicesByType": {
                // The account's devices of the listed types that are free or under the host asked about (hostId), to bind or unbind.
                JSONArray devices = devicesOf(uid, b.optJSONArray("deviceTypes"));
                for (int i = devices.length() - 1; i >= 0; i--) {
                    String host = devices.getJSONObject(i).optString("hostId");
                    if (!host.isEmpty() && !host.equals(b.optString("hostId"))) {
                        devices.remove(i);
                    }
                }
                return ok(devices);
            }
            case "bluetooth/cardList": {
                // A Bluetooth lock's cards and passwords (cardType 5) with their counts, as its card screens read them.
                JSONArray cards = generic(family, "list", "Card", b, uid).getJSONArray("result");
                JSONArray userIds = b.optJSONArray("userIds");
                for (int i = cards.length() - 1; userIds != null && userIds.length() > 0 && i >= 0; i--) {
                    // Asked "with users", only the cards of those users.
                    if (!contains(userIds, cards.getJSONObject(i).optLong("forUserId"))) {
                        cards.remove(i);
                    }
                }
                for (int i = cards.length() - 1; i >= 0; i--) {
                    // Asked for several devices (a parking lot's), the cards made for any of them; asked for card types, those only.
                    JSONArray of = cards.getJSONObject(i).optJSONArray("deviceIds");
                    if (b.has("deviceIds") && (of == null || without(of, ids(b)).length() == of.length())
                            || b.has("cardTypes") && !b.get("cardTypes").toString().contains("\"" + cards.getJSONObject(i).optString("cardType") + "\"")) {
                        cards.remove(i);
                    }
                }
                int passwords = 0;
                for (int i = 0; i < cards.length(); i++) {
                    // A card the lock has not taken yet is listed unsynced (0); one made for several devices lists
                    // each of them with whether it took the card (multiStatusList).
                    cards.getJSONObject(i).put("syncStatus", cards.getJSONObject(i).optInt("syncStatus"));
                    JSONArray of = cards.getJSONObject(i).optJSONArray("deviceIds");
                    JSONArray statuses = new JSONArray();
                    for (int j = 0; of != null && j < of.length(); j++) {
                        JSONObject device = visible(of.optLong(j), uid);
                        JSONArray synced = cards.getJSONObject(i).optJSONArray("syncedDeviceIds");
                        if (device != null) {
                            statuses.put(new JSONObject().put("deviceId", device.getLong("id")).put("deviceNo", device.optString("deviceNo"))
                                    .put("deviceAlias", device.optString("deviceAlias")).put("bleCode", device.optString("bleCode"))
                                    .put("syncStatus", synced != null && contains(synced, device.getLong("id")) ? 1 : 0));
                        }
                    }
                    cards.getJSONObject(i).put("multiStatusList", of == null ? null : statuses);
                    passwords += "5".equals(cards.getJSONObject(i).optString("cardType")) ? 1 : 0;
                }
                // The lock holds as many cards and passwords as it reported (device/report).
                JSONObject lock = store("device").get(b.optLong("deviceId"));
                JSONObject report = lock == null ? null : reports.get(lock.optString("deviceNo"));
                return ok(new JSONObject().put("list", cards).put("extendData", new JSONObject()
                        .put("cardCount", cards.length() - passwords).put("passwordCount", passwords)
                        .put("maxCardCount", report == null ? 0 : report.optInt("maxCardCount"))
                        .put("maxPasswordCount", report == null ? 0 : report.optInt("maxPasswordCount"))));
            }
            case "bluetooth/addBluetoothCtlCard":
            case "bluetooth/updateBluetoothCtlCardInfo":
            case "bluetooth/syncCardInfo":
                cardDates(b);
                if (action.equals("addBluetoothCtlCard") && b.has("password") && visible(b.optLong("deviceId"), uid) != null) {
                    // A user keeps one password on a lock: one saved again for that user (userId) replaces the one kept.
                    store("bluetooth/BluetoothCtlCard").values().removeIf(card -> card.has("password")
                            && card.optString("deviceId").equals(b.optString("deviceId")) && card.optLong("forUserId") == b.optLong("userId", uid));
                }
                // A card edited without BLE (syncCardInfo) is updated as updateBluetoothCtlCardInfo updates it.
                if (action.equals("syncCardInfo")) {
                    return generic(family, "update", "BluetoothCtlCard", b, uid);
                }
                break;
            case "bluetooth/getRegularString": {
                // The name a new card or password of the lock takes, and the three digits its passwords begin with,
                // made once for the lock and kept with it.
                JSONObject lock = visible(b.optLong("deviceId"), uid);
                if (lock == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                if (!lock.has("passwordPrefix")) {
                    lock.put("passwordPrefix", String.format("%03d", random.nextInt(1000)));
                }
                JSONArray cards = generic("bluetooth", "list", "Card", new JSONObject().put("deviceId", b.optString("deviceId")), uid)
                        .getJSONArray("result");
                return ok(new JSONObject().put("userName", "User" + (cards.length() + 1)).put("password", lock.getString("passwordPrefix")));
            }
            case "bluetooth/syncSuccessCallBack": {
                // The cards and users the lock took are marked synced (syncStatus 1).
                JSONObject lock = visible(b.optLong("deviceId"), uid);
                for (int i = 0; lock != null && b.optJSONArray("userIds") != null && i < b.getJSONArray("userIds").length(); i++) {
                    lock.put("syncedUserIds", (lock.has("syncedUserIds") ? lock.getJSONArray("syncedUserIds") : new JSONArray())
                            .put(b.getJSONArray("userIds").optLong(i)));
                }
                Set<String> cardIds = ids(b);
                for (Map.Entry<String, Map<Long, JSONObject>> entry : stores.entrySet()) {
                    for (JSONObject card : entry.getKey().startsWith("bluetooth/") ? entry.getValue().values() : new ArrayList<JSONObject>()) {
                        if (card.optLong("userId") == uid && cardIds.contains(card.getString("id"))) {
                            card.put("syncStatus", 1).put("syncedDeviceIds", (card.has("syncedDeviceIds") ? card.getJSONArray("syncedDeviceIds")
                                    : new JSONArray()).put(b.optLong("deviceId")));
                        }
                    }
                }
                return ok(null);
            }
            case "bluetooth/batchUpdateCard":
            case "bluetooth/copyCardToDevice": {
                // The cards the app wrote to the lock, read from it or copied to it (cardList) are kept on the cards of the
                // lock named (deviceId): one card per cardNo and cardType, with its fields as sent.
                JSONObject lock = visible(b.optLong("deviceId"), uid);
                if (lock == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                for (int i = 0; b.optJSONArray("cardList") != null && i < b.getJSONArray("cardList").length(); i++) {
                    keepCard(lock, b.getJSONArray("cardList").getJSONObject(i), uid);
                }
                return ok(null);
            }
            case "bluetooth/queryPassword": {
                // The password (cardType 5) that the lock's user (userId; the caller when it names none) was given, as its add
                // kept it; null without one.
                JSONObject lock = visible(b.optLong("deviceId"), uid);
                long holder = b.optLong("userId") != 0 ? b.optLong("userId") : uid;
                String password = null;
                for (JSONObject card : lock == null ? new ArrayList<JSONObject>() : store("bluetooth/BluetoothCtlCard").values()) {
                    if (card.optString("deviceId").equals(lock.optString("id")) && card.optLong("forUserId") == holder
                            && "5".equals(card.optString("cardType")) && card.has("password")) {
                        password = card.getString("password");
                    }
                }
                return ok(password);
            }
            case "bluetooth/batchSaveOperateLog": {
                // The log read from the lock over BLE (logArr: createTime as "yyyy-MM-dd HH:mm:ss" in local time, action,
                // cardNo) is kept in the lock's log (device/queryOperates), each record once, the card as who acted.
                JSONObject lock = visible(b.optLong("deviceId"), uid);
                if (lock == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                for (int i = 0; b.optJSONArray("logArr") != null && i < b.getJSONArray("logArr").length(); i++) {
                    JSONObject log = b.getJSONArray("logArr").getJSONObject(i);
                    long time = java.time.LocalDateTime.parse(log.optString("createTime").replace(' ', 'T')).atZone(ZoneId.systemDefault())
                            .toInstant().toEpochMilli();
                    boolean kept = false;
                    for (JSONObject operate : operates(lock.getLong("id"))) {
                        kept |= operate.optLong("createTime") == time && operate.optString("action").equals(log.optString("action"))
                                && operate.optString("cardNo").equals(log.optString("cardNo"));
                    }
                    if (!kept) {
                        add("rfOperate", new JSONObject().put("deviceId", lock.getLong("id")).put("aliDeviceId", lock.getLong("id"))
                                .put("deviceType", lock.optString("deviceType")).put("action", log.optString("action")).put("content", "")
                                .put("cardNo", log.optString("cardNo")).put("createUser", log.optString("cardNo")).put("createTime", time), uid);
                    }
                }
                return ok(null);
            }
            case "bluetooth/syncPlateRecognitionLog":
            case "bluetooth/listPlateRecognitionLog": {
                // The plate records a lock's camera gave over BLE (dataList) for a day (date, yyyyMMdd) are kept with the
                // lock, each once, and listed for the day asked for.
                JSONObject lock = visible(b.optLong("deviceId"), uid);
                if (lock == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONArray day = new JSONArray();
                Set<String> kept = new HashSet<>();
                for (JSONObject log : store("bluetooth/PlateRecognitionLog").values()) {
                    if (log.optLong("deviceId") == lock.getLong("id") && log.optString("date").equals(b.optString("date"))) {
                        day.put(log.getJSONObject("record"));
                        kept.add(log.getJSONObject("record").toString());
                    }
                }
                for (int i = 0; action.startsWith("sync") && b.optJSONArray("dataList") != null && i < b.getJSONArray("dataList").length(); i++) {
                    JSONObject record = b.getJSONArray("dataList").getJSONObject(i);
                    if (kept.add(record.toString())) {
                        add("bluetooth/PlateRecognitionLog", new JSONObject().put("deviceId", lock.getLong("id")).put("date", b.optString("date"))
                                .put("record", record), uid);
                    }
                }
                return ok(action.startsWith("sync") ? null : day);
            }
            case "host/getSmartLockInfo": {
                // The lock's detail screen reads the lock beside the envelope, as "smartLock" with its number as smartLockNo.
                JSONObject device = visible(b.optLong("smartLockId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                return ok(null).put("smartLock", deviceView(device, uid).put("smartLockNo", device.optString("deviceNo")));
            }
            case "nb/addNbDeviceUser":
                // A new user of an NB lock waits to be synchronized to the lock (status 0 once it is), among the changes to sync.
                nbChange(b.optLong("deviceId"), "ADD_USER", b.optString("nickName"), uid);
                return ok(add("nb/NbDeviceUser", new JSONObject().put("deviceId", b.optLong("deviceId"))
                        .put("nickName", b.optString("nickName")).put("status", 1), uid));
            case "nb/getNbDeviceInfo": {
                // An NB lock as its detail screen reads it: under "aliDevice", with the caller's role beside it.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONObject view = deviceView(device, uid);
                return ok(new JSONObject().put("primaryUser", view.getInt("primaryUser")).put("aliDevice", view));
            }
            case "nb/nbDeviceUnlock":
            case "nb/restoreNbDeviceFactoryDefaults":
            case "nb/nbDeviceSynchronizationButton": {
                // The lock is sent the command (UNLOCK, RESET or SYNC), kept as its last one and running until the lock
                // reports its outcome (device/report commandResult); an unlock is kept in the lock's log, and a sync takes
                // the changes waiting for it as syncing (status 2).
                JSONObject lock = visible(b.optLong("deviceId"), uid);
                if (lock == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                String type = action.equals("nbDeviceUnlock") ? "UNLOCK" : action.startsWith("restore") ? "RESET" : "SYNC";
                store("nbLastCommand").put(lock.getLong("id"), new JSONObject().put("commandType", type));
                if (type.equals("UNLOCK")) {
                    operate(lock, new JSONObject().put("action", type), user);
                }
                for (JSONObject change : type.equals("SYNC") ? store("nb/NbCommand").values() : new ArrayList<JSONObject>()) {
                    change.put("status", change.optLong("deviceId") == lock.getLong("id") ? 2 : change.getInt("status"));
                }
                return ok(null);
            }
            case "nb/getNbCommandStatus": {
                // The lock's last command of the type asked for, as the screen waiting on it reads it: 2 while it runs,
                // then the outcome the lock reported; an unlock done is 1, a reset or sync done 0, and any failed 3.
                JSONObject lock = visible(b.optLong("deviceId"), uid);
                JSONObject command = lock == null ? null : store("nbLastCommand").get(lock.getLong("id"));
                if (command == null || !command.getString("commandType").equals(b.optString("commandType"))) {
                    return reply(RECORD_NOT_EXIST, "command does not exist", null);
                }
                boolean unlock = command.getString("commandType").equals("UNLOCK");
                return ok(!command.has("done") ? 2 : !command.getBoolean("done") ? 3 : unlock ? 1 : 0);
            }
            case "nb/queryNbDeviceOperates": {
                // The unlocks sent to the lock, newest first, all at once: its log screen asks for no page.
                JSONObject lock = visible(b.optLong("deviceId"), uid);
                return lock == null ? reply(DEVICE_NOT_EXIST, "device does not exist", null) : ok(new JSONArray(operates(lock.getLong("id"))));
            }
            case "nb/queryNbDeviceSynchronization": {
                // The users and passwords added or deleted that wait for the lock's sync (NbDeviceCommandVo), newest first.
                List<JSONObject> waiting = new ArrayList<>();
                for (JSONObject change : store("nb/NbCommand").values()) {
                    if (change.optLong("deviceId") == b.optLong("deviceId") && visible(b.optLong("deviceId"), uid) != null) {
                        waiting.add(0, change);
                    }
                }
                return ok(new JSONArray(waiting));
            }
            case "nb/addNbDevicePassword":
            case "nb/deleteNbDevicePassword":
            case "nb/deleteNbDeviceUser": {
                // A user's password set or deleted, or the user deleted, at once; the change waits for the lock's sync,
                // and a user whose password changed waits for it too (status 1).
                JSONObject nbUser = store("nb/NbDeviceUser").get(b.optLong("nbUserId"));
                if (nbUser == null || nbUser.optLong("deviceId") != b.optLong("deviceId") || visible(b.optLong("deviceId"), uid) == null) {
                    return reply(RECORD_NOT_EXIST, "user does not exist", null);
                }
                nbChange(nbUser.optLong("deviceId"), action.equals("deleteNbDeviceUser") ? "DELETE_USER"
                        : action.startsWith("add") ? "ADD_PASSWORD" : "DELETE_PASSWORD", nbUser.optString("nickName"), uid);
                if (action.equals("deleteNbDeviceUser")) {
                    store("nb/NbDeviceUser").remove(nbUser.getLong("id"));
                } else {
                    nbUser.put("password", action.startsWith("add") ? b.optString("password") : "").put("status", 1);
                }
                return ok(null);
            }
            case "device/getHardwareInfo": {
                // The signal the device reported of itself (device/report): rssi and act (its network's kind), and a LoRa
                // host's netMode and protocolMode; null until it has reported any of them.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONObject report = reports.getOrDefault(device.optString("deviceNo"), new JSONObject());
                JSONObject signal = new JSONObject();
                for (String key : new String[] {"rssi", "act", "netMode", "protocolMode"}) {
                    if (report.has(key)) {
                        signal.put(key, report.get(key));
                    }
                }
                return ok(signal.length() == 0 ? null : signal);
            }
            case "device/getNetInfo": {
                // A Wi-Fi device's network as its info screens read it: its Wi-Fi name (wifiName, given at the add or by
                // wifi/updateWiFiInfo) and mac (given at the add; a Wi-Fi add gives it as bssid), else as the device
                // reported them (ssid, mac), with its signal (rssi), delay (delayTime) and light (lightState) as it
                // reported them; JSON null for any it has not. The app names the device by its id, or by its number.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                JSONObject numbered = device == null ? deviceByNo(b.optString("deviceId")) : null;
                device = numbered == null ? device : visible(numbered.getLong("id"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONObject report = reports.getOrDefault(device.optString("deviceNo"), new JSONObject());
                return ok(new JSONObject().put("ssid", given(first(device, "wifiName"), report.opt("ssid")))
                        .put("mac", given(first(device, "mac", "bssid"), report.opt("mac"))).put("rssi", given(null, report.opt("rssi")))
                        .put("delayTime", given(null, report.opt("delayTime"))).put("lightState", given(null, report.opt("lightState"))));
            }
            case "wifi/updateWiFiInfo": {
                // The device's new Wi-Fi name, kept where the app reads it: its wifiName property, and its network info.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                setProperty(device, "wifiName", b.optString("wifiName"), null);
                device.put("wifiName", b.optString("wifiName"));
                return ok(null);
            }
            case "wifiAndGsm/getWifiAndGsmDeviceInfo": {
                // A Wi-Fi or 4G device as its detail screen reads it: under "aliDeviceVo", with the caller's role and its tasks beside it.
                JSONObject device = visible(b.optLong("deviceId"), uid);
                if (device == null) {
                    return reply(DEVICE_NOT_EXIST, "device does not exist", null);
                }
                JSONObject view = deviceView(device, uid);
                return ok(withTasks(new JSONObject().put("primaryUser", view.getInt("primaryUser")).put("aliDeviceVo", view), device.getLong("id")));
            }
            case "lora/getAlarmPushStatus":
            case "lora/setAlarmPush":
            case "lora/setPhoneAlarmType":
            case "lora/getAlarmPhone":
            case "lora/getAlarmEmail":
            case "lora/addAlarmReceive":
            case "lora/delAlarmReceive":
                return alarmReceive(action, b, uid);
            case "group/queryGroupDevices": {
                JSONObject group = store("group").get(b.optLong("groupId"));
                if (b.optLong("groupId") == 0) {
                    return ok(new JSONObject().put("groupId", 0).put("deviceInfos", devicesOf(uid, null)));
                }
                if (group == null || group.optLong("userId") != uid) {
                    return reply(RECORD_NOT_EXIST, "group does not exist", null);
                }
                return ok(new JSONObject(group.toString()).put("groupId", group.getLong("id")).put("groupName", group.optString("name"))
                        .put("deviceInfos", groupDevices(group, uid)));
            }
            case "group/groupChooseDevices": {
                JSONObject group = store("group").get(b.optLong("groupId"));
                JSONArray devices = devicesOf(uid, null);
                for (int i = 0; i < devices.length(); i++) {
                    JSONObject device = devices.getJSONObject(i);
                    device.put("isAdd", group != null && contains(group.getJSONArray("deviceIds"), device.getLong("id")) ? 1 : 0);
                }
                return ok(devices);
            }
            case "group/addGroup":
            case "group/modifyGroups": {
                JSONObject group = action.equals("addGroup") ? add("group", new JSONObject(), uid) : store("group").get(b.optLong("groupId"));
                if (group == null || group.optLong("userId") != uid) {
                    return reply(RECORD_NOT_EXIST, "group does not exist", null);
                }
                JSONArray deviceIds = new JSONArray();
                JSONArray chosen = b.optJSONArray("groupDevices");
                for (int i = 0; chosen != null && i < chosen.length(); i++) {
                    deviceIds.put(chosen.getJSONObject(i).optLong("deviceId"));
                }
                group.put("name", b.optString("name")).put("icon", b.optString("icon"))
                        .put("background", b.optString("background")).put("deviceIds", deviceIds);
                return ok(group.getLong("id"));
            }
            case "group/deleteGroup":
                store("group").values().removeIf(group -> group.optLong("userId") == uid && group.optLong("id") == b.optLong("groupId"));
                return ok(null);
            case "group/deleteGroupDevice": {
                JSONObject group = store("group").get(b.optLong("groupId"));
                if (group != null && group.optLong("userId") == uid) {
                    group.put("deviceIds", without(group.getJSONArray("deviceIds"), new HashSet<>(Arrays.asList(b.optString("deviceId")))));
                }
                return ok(null);
            }
            default:
                break;
        }
        if (DEVICE_ADDS.contains(family + "/" + action)) {
            if (action.equals("addWifiDevice")) {
                // Only a device that has joined and reported is added, found by its number or else by its bssid;
                // until then the app's waiting screens ask again until their own time runs out.
                JSONObject report = first(b, "deviceNo") != null ? reports.get(b.optString("deviceNo")) : null;
                for (JSONObject other : first(b, "deviceNo") == null && first(b, "bssid") != null ? reports.values() : new ArrayList<JSONObject>()) {
                    report = other.optString("bssid").equals(b.optString("bssid")) ? other : report;
                }
                if (report == null) {
                    return reply(DEVICE_NOT_JOINED, "the device has not joined the network", null);
                }
                b.put("deviceNo", report.getString("deviceNo"));
            }
            return addDevice(family, b, uid);
        }
        JSONObject device = store("device").get(b.optLong("deviceId", b.optLong("smartLockId", b.optLong("hostId"))));
        boolean mine = device != null && (device.optLong("userId") == uid || contains(shared(device), uid));
        if (DEVICE_GET.matcher(action).matches() || DEVICE_MODIFY.matcher(action).matches() || DEVICE_DELETE.matcher(action).matches()
                || action.equals("changePrimaryUser")) {
            if (!mine) {
                return reply(DEVICE_NOT_EXIST, "device does not exist", null);
            }
            if (DEVICE_GET.matcher(action).matches()) {
                // A properties reply carries the timing of the device's left-open reminder (timingVo), null without one.
                return ok(action.endsWith("Properties") ? deviceView(device, uid).put("timingVo", remindTiming(device)) : deviceView(device, uid));
            }
            if (action.equals("changePrimaryUser") && device.optLong("userId") == uid) {
                device.put("userId", b.optLong("newPrimaryUserId"));
            } else if (DEVICE_DELETE.matcher(action).matches()) {
                if (device.optLong("userId") == uid) {
                    store("device").remove(device.getLong("id"));
                } else {
                    device.put("sharedUserIds", without(shared(device), new HashSet<>(Arrays.asList(String.valueOf(uid)))));
                }
            } else {
                modifyDevice(device, b);
            }
            return ok(null);
        }
        Matcher verb = VERB.matcher(action);
        if (!verb.matches() && !action.endsWith("List")) {
            // A command to a device: accepted; a defence command also changes the state listed.
            if (mine && action.endsWith("SetDefence")) {
                device.put("defenceStatus", b.optInt("defenceStatus"));
                setProperty(device, "DefenceStatus", b.optString("defenceStatus"), null);
            }
            return ok(null);
        }
        String noun = verb.matches() ? noun(verb.group(2)) : noun(action.substring(0, action.length() - 4));
        String kind = verb.matches() ? verb.group(1) : "list";
        return generic(family, kind, noun, b, uid);
    }

    /**
     * add/save/create/bind/share/upload store a record with a new id and its creation time; set updates the record the
     * body names (or the one of the same device) and stores one otherwise; query/list/get/page
     * return the user's records; modify/update/edit update; delete/del/remove/cancel remove.
     */
    private JSONObject generic(String family, String kind, String noun, JSONObject b, long uid) throws JSONException {
        Set<String> ids = ids(b);
        JSONObject named = null;
        List<JSONObject> found = new ArrayList<>();
        for (Map.Entry<String, Map<Long, JSONObject>> entry : stores.entrySet()) {
            boolean sameNoun = entry.getKey().toLowerCase().endsWith(noun.toLowerCase());
            for (JSONObject record : entry.getKey().startsWith(family + "/") ? entry.getValue().values() : new ArrayList<JSONObject>()) {
                if (record.optLong("userId") != uid) {
                    continue;
                }
                if (ids.contains(record.getString("id"))) {
                    named = record;
                }
                if (sameNoun && (!b.has("deviceId") || b.optString("deviceId").equals(record.optString("deviceId")))) {
                    found.add(record);
                }
            }
        }
        if (kind.matches("modify|update|edit") || kind.equals("set") && named != null) {
            if (named == null) {
                return reply(RECORD_NOT_EXIST, "record does not exist", null);
            }
            copy(b, named, "id", "userId", "token", "saasCode", "language");
            return ok(named);
        }
        if (kind.matches("delete|del|remove|cancel")) {
            for (Map.Entry<String, Map<Long, JSONObject>> entry : stores.entrySet()) {
                if (entry.getKey().startsWith(family + "/")) {
                    entry.getValue().values().removeIf(record -> record.optLong("userId") == uid && ids.contains(record.optString("id")));
                }
            }
            return ok(null);
        }
        if (kind.equals("set") && !noun.endsWith("Task") && b.has("deviceId") && !found.isEmpty()) {
            copy(b, found.get(0), "id", "userId", "token", "saasCode", "language");
            return ok(found.get(0));
        }
        if (kind.matches("add|save|create|bind|set|share|upload")) {
            // A record made for another user (the body's userId, a lock's card for a sub-user) keeps that user.
            JSONObject record = new JSONObject().put("createTime", System.currentTimeMillis()).put("forUserId", b.optLong("userId", uid));
            copy(b, record, "id", "userId", "token", "saasCode", "language");
            return ok(add(family + "/" + noun, record, uid));
        }
        if (kind.equals("get") && (named != null || b.has("deviceId"))) {
            return ok(named != null ? named : found.isEmpty() ? null : found.get(0));
        }
        return ok(new JSONArray(found));
    }

    private JSONObject addDevice(String family, JSONObject b, long uid) throws JSONException {
        String deviceNo = first(b, "deviceNo", "rfHostNo", "lockNo", "smartLockNo", "deviceSerial");
        if (deviceNo == null && b.has("qrCode")) {
            deviceNo = b.optString("qrCode").substring(b.optString("qrCode").lastIndexOf('/') + 1);
        }
        JSONObject device = deviceNo == null ? store("device").get(b.optLong("deviceId")) : deviceByNo(deviceNo);
        if (device != null && device.optLong("userId") != uid) {
            return reply(NOT_ADMIN, "the device has another administrator", null);
        }
        if (device == null) {
            String type = first(b, "deviceType", "rfDeviceType");
            // Without a type named, the device takes the one it reported; a device of no known type does not exist.
            JSONObject report = reports.get(deviceNo == null ? "" : deviceNo);
            type = type != null ? type : report != null && first(report, "deviceType") != null ? report.getString("deviceType") : FAMILY_TYPES.get(family);
            if (type == null) {
                return reply(DEVICE_NOT_EXIST, "device does not exist", null);
            }
            String name = first(b, "name", "alias", "deviceAlias");
            device = add("device", new JSONObject(), uid);
            device.put("deviceNo", deviceNo == null ? "" : deviceNo)
                    .put("deviceType", type)
                    .put("status", 0).put("defenceStatus", 0).put("switchs", 0)
                    .put("properties", new JSONArray()).put("sharedUserIds", new JSONArray())
                    .put("createTime", System.currentTimeMillis());
            device.put("deviceName", name != null ? name : device.getString("deviceType"))
                    .put("deviceAlias", device.getString("deviceName"));
        }
        for (String key : new String[] {"model", "brand", "mac", "firmwareVersion", "boardVersion", "icon", "bleCode",
                "bssid", "wifiName", "ipAddress", "devicePwd", "qrCode", "zigbeeDeviceKeys", "hostIds"}) {
            if (b.has(key)) {
                device.put(key, b.get(key));
            }
        }
        if (family.equals("camera")) {
            // The app reads a camera's serial, brand, mac and passwords from its properties.
            JSONObject content = new JSONObject();
            for (String key : new String[] {"userPwd", "guestPwd", "rtspPwd", "devicePwd", "ipAddress"}) {
                content.put(key, b.opt(key));
            }
            setProperty(device, "DeviceSerial", device.getString("deviceNo"), null);
            setProperty(device, "Brand", b.optString("brand"), null);
            setProperty(device, "Mac", b.optString("mac"), null);
            setProperty(device, "Content", content.toString(), null);
        }
        String hostId = first(b, "hostId", "rfHostId");
        if (hostId != null) {
            device.put("hostId", hostId);
        }
        JSONArray properties = b.has("propertyList") ? array(b.opt("propertyList")) : array(b.opt("properties"));
        if (properties != null) {
            device.put("properties", properties);
        }
        joined(device);
        return ok(deviceView(device, uid));
    }

    /** The device takes what it reported of itself: its type, online state, properties, keys, bssid and firmware versions. */
    private void joined(JSONObject device) throws JSONException {
        JSONObject report = reports.get(device.optString("deviceNo"));
        for (String key : new String[] {"deviceType", "status", "properties", "deviceKeys", "bssid", "firmwareVersion", "boardVersion"}) {
            if (report != null && report.has(key)) {
                device.put(key, report.get(key));
            }
        }
    }

    private void modifyDevice(JSONObject device, JSONObject b) throws JSONException {
        String alias = first(b, "deviceAlias", "alias");
        if (alias != null) {
            device.put("deviceAlias", alias);
        }
        JSONArray properties = array(b.opt("properties"));
        for (int i = 0; properties != null && i < properties.length(); i++) {
            JSONObject property = properties.optJSONObject(i);
            if (property != null && property.has("key")) {
                setProperty(device, property.getString("key"), property.optString("value"), property);
            }
        }
        if (b.has("key")) {
            setProperty(device, b.getString("key"), b.optString("value"), b);
        }
        for (String key : new String[] {"icon", "firmwareVersion", "boardVersion", "devicePwd", "gsmNumber", "place", "wifiName"}) {
            if (b.has(key)) {
                device.put(key, b.get(key));
            }
        }
    }

    private void setProperty(JSONObject device, String key, String value, JSONObject from) throws JSONException {
        JSONArray properties = device.getJSONArray("properties");
        JSONObject property = null;
        for (int i = 0; i < properties.length(); i++) {
            if (key.equals(properties.getJSONObject(i).optString("key"))) {
                property = properties.getJSONObject(i);
            }
        }
        if (property == null) {
            property = new JSONObject().put("key", key);
            properties.put(property);
        }
        property.put("value", value);
        for (String field : new String[] {"name", "icon", "type", "mode"}) {
            if (from != null && from.has(field)) {
                property.put(field, from.get(field));
            }
        }
    }

    private JSONObject shareDevices(JSONObject b, long uid) throws JSONException {
        String key = b.has("email") ? "email" : "phone";
        JSONObject to = findUser(key, b.optString(key));
        // The sender's own account is refused as an unknown one is.
        if (to == null || to.getLong("id") == uid) {
            return reply(USER_NOT_EXIST, "user does not exist", null);
        }
        JSONObject share = new JSONObject().put("toUserId", to.getLong("id")).put("deviceIds", new JSONArray());
        JSONArray deviceIds = array(b.opt("deviceIds"));
        for (int i = 0; deviceIds != null && i < deviceIds.length(); i++) {
            JSONObject device = store("device").get(deviceIds.optLong(i));
            if (device != null && device.optLong("userId") == uid) {
                share.getJSONArray("deviceIds").put(device.getLong("id"));
            }
        }
        copy(b, share, "deviceIds", "email", "phone", "userId", "token", "saasCode");
        // The named account has the devices at once, as if it had accepted the offer.
        give(share, to.getLong("id"));
        return ok(null);
    }

    /** Gives the user a share's devices (deviceIds), with the period it carries (validStartTime, validEndTime) where it has one. */
    private void give(JSONObject share, long uid) throws JSONException {
        JSONArray deviceIds = share.getJSONArray("deviceIds");
        for (int i = 0; i < deviceIds.length(); i++) {
            JSONObject device = store("device").get(deviceIds.optLong(i));
            if (device != null) {
                if (!contains(shared(device), uid)) {
                    shared(device).put(uid);
                }
                if ((share.optString("validStartTime") + share.optString("validEndTime")).matches("(\\d{4}-\\d{2}-\\d{2}){2}")) {
                    // The period the share grants, kept for the user it was given to.
                    device.put("validTimes", device.optJSONObject("validTimes") != null ? device.getJSONObject("validTimes") : new JSONObject());
                    device.getJSONObject("validTimes").put(String.valueOf(uid), new JSONArray().put(millis(share.getString("validStartTime")))
                            .put(millis(share.getString("validEndTime"))));
                }
            }
        }
    }

    /**
     * Keeps a card sent in a lock's card list on that lock's cards: the card of the same cardNo and cardType takes the
     * fields sent, else it is added for the user it names (userId); dates are kept as yyyy-MM-dd, as an added card's are.
     */
    private void keepCard(JSONObject lock, JSONObject sent, long uid) throws JSONException {
        JSONObject card = null;
        for (JSONObject other : store("bluetooth/BluetoothCtlCard").values()) {
            if (other.optLong("userId") == uid && other.optString("deviceId").equals(lock.optString("id"))
                    && other.optString("cardNo").equalsIgnoreCase(sent.optString("cardNo"))
                    && other.optString("cardType").equalsIgnoreCase(sent.optString("cardType"))) {
                card = other;
            }
        }
        if (card == null) {
            card = add("bluetooth/BluetoothCtlCard", new JSONObject().put("createTime", System.currentTimeMillis())
                    .put("forUserId", sent.optLong("userId", uid)).put("deviceId", lock.optString("id")), uid);
        }
        copy(sent, card, "id", "userId");
        cardDates(card);
    }

    /** A card's validity dates are kept as dates and read back as yyyy-MM-dd, however the app wrote them (2027-1-7). */
    private static void cardDates(JSONObject card) throws JSONException {
        for (String key : new String[] {"validStartTime", "validEndTime"}) {
            String[] date = card.optString(key).split("-");
            if (card.optString(key).matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                card.put(key, LocalDate.of(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2])).toString());
            }
        }
    }

    /** What the owner set for one of a device's users (device/SubUserSetting: menuCodes, enabled), null while nothing is set. */
    private JSONObject subUserSetting(long deviceId, long userId) {
        for (JSONObject setting : store("device/SubUserSetting").values()) {
            if (setting.optLong("deviceId") == deviceId && setting.optLong("subUserId") == userId) {
                return setting;
            }
        }
        return null;
    }

    /**
     * A device's alarm receivers: phone numbers (SMS_PHONE_PUSH) and emails (EMAIL_PUSH), with a
     * switch for each kind and the way phones are told (phoneAlarmType 1 SMS, 2 call, 3 both).
     */
    private JSONObject alarmReceive(String action, JSONObject b, long uid) throws JSONException {
        JSONObject device = visible(b.optLong("deviceId"), uid);
        if (device == null) {
            return reply(DEVICE_NOT_EXIST, "device does not exist", null);
        }
        String type = action.equals("getAlarmEmail") ? "EMAIL_PUSH" : action.equals("getAlarmPhone") ? "SMS_PHONE_PUSH" : b.optString("alarmPushType");
        String key = type.equals("SMS_PHONE_PUSH") ? "phoneNumber" : "email";
        switch (action) {
            case "getAlarmPushStatus":
                return ok(new JSONObject().put("isSmsPhonePush", device.optInt("isSmsPhonePush")).put("isEmailPush", device.optInt("isEmailPush")));
            case "setAlarmPush":
                device.put(type.equals("SMS_PHONE_PUSH") ? "isSmsPhonePush" : "isEmailPush", b.optInt("isPush"));
                return ok(null);
            case "setPhoneAlarmType":
                device.put("phoneAlarmType", b.optInt("phoneAlarmType"));
                return ok(null);
            case "addAlarmReceive":
                return ok(add("lora/AlarmReceive", new JSONObject().put("deviceId", device.getLong("id")).put("alarmPushType", type)
                        .put(key, b.optString(key)).put("areaCode", b.optString("areaCode")).put("createTime", System.currentTimeMillis()), uid));
            case "delAlarmReceive":
                store("lora/AlarmReceive").values().removeIf(r -> r.optLong("deviceId") == device.optLong("id")
                        && r.optString("alarmPushType").equals(type) && r.optString(key).equals(b.optString(key)));
                return ok(null);
            default:
                JSONArray receivers = new JSONArray();
                for (JSONObject r : store("lora/AlarmReceive").values()) {
                    if (r.optLong("deviceId") == device.optLong("id") && r.optString("alarmPushType").equals(type)) {
                        receivers.put(r);
                    }
                }
                return ok(action.equals("getAlarmEmail") ? receivers
                        : new JSONObject().put("phoneAlarmType", device.optInt("phoneAlarmType")).put("phoneAlarmVoList", receivers));
        }
    }

    /**
     * A host's recovery (rfHost/ and lora/hostDataMigration): the devices of the user's old host
     * (oldHostId), and the horns bound to it, go to the user's new host (newHostId) at once. The
     * migration's state (getHostDataMigrationStatus) is "1" once the old host's devices were moved,
     * "0" when none was asked for it (the recovery screen's values; "2" would be still running).
     */
    private JSONObject hostDataMigration(String action, JSONObject b, long uid) throws JSONException {
        JSONObject old = store("device").get(b.optLong("oldHostId"));
        if (old == null || old.optLong("userId") != uid) {
            return reply(DEVICE_NOT_EXIST, "device does not exist", null);
        }
        if (action.equals("getHostDataMigrationStatus")) {
            return ok(old.has("migratedTo") ? "1" : "0");
        }
        JSONObject host = store("device").get(b.optLong("newHostId"));
        if (host == null || host.optLong("userId") != uid || host == old) {
            return reply(DEVICE_NOT_EXIST, "device does not exist", null);
        }
        for (JSONObject device : store("device").values()) {
            if (device.optString("hostId").equals(old.getString("id"))) {
                device.put("hostId", host.getString("id"));
            }
            JSONArray hostIds = device.optJSONArray("hostIds");
            for (int i = 0; hostIds != null && i < hostIds.length(); i++) {
                hostIds.put(i, hostIds.optLong(i) == old.getLong("id") ? host.getLong("id") : hostIds.opt(i));
            }
        }
        old.put("migratedTo", host.getLong("id"));
        return ok(null);
    }

    /**
     * A LoRa host's defence plans (lora/setLoraTimingTask, changed by lora/modifyLoraDefenceTask as
     * deviceTaskId), as its plan list reads them (LoraDefenceVo): under "content" the timing, the
     * action (code DefenceStatus, data 1 to arm, which the app sends as defenceStatus 1, or 5 for a
     * LORA_AH kind of device; 0 to disarm) and whether it repeats.
     */
    private JSONObject loraDefenceTasks(String action, JSONObject b, long uid) throws JSONException {
        JSONObject device = visible(b.optLong("deviceId"), uid);
        if (device == null) {
            return reply(DEVICE_NOT_EXIST, "device does not exist", null);
        }
        if (action.equals("queryLoraDefenceTasks")) {
            JSONArray plans = new JSONArray();
            for (JSONObject plan : store("lora/DefenceTask").values()) {
                if (plan.optLong("deviceId") == device.getLong("id")) {
                    plans.put(plan);
                }
            }
            return ok(plans);
        }
        JSONObject plan = store("lora/DefenceTask").get(b.optLong("deviceTaskId"));
        if (action.equals("modifyLoraDefenceTask") && (plan == null || plan.optLong("deviceId") != device.getLong("id"))) {
            return reply(RECORD_NOT_EXIST, "task does not exist", null);
        }
        plan = action.equals("setLoraTimingTask") ? add("lora/DefenceTask", new JSONObject(), uid) : plan;
        int status = b.optInt("defenceStatus");
        plan.put("deviceId", device.getLong("id")).put("content", new JSONObject().put("code", "DefenceStatus")
                .put("data", status == 1 || status == 5 ? 1 : 0).put("repeat", b.optInt("repeat"))
                .put("timingVo", b.optJSONObject("timingTime") == null ? new JSONObject() : b.getJSONObject("timingTime")));
        return ok(plan);
    }

    private JSONObject upload(HttpExchange exchange, byte[] raw) throws JSONException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        long id = ++lastId;
        files.put(id, Arrays.copyOfRange(raw, start, end));
        String path = exchange.getRequestURI().getPath();
        return ok("http://" + exchange.getRequestHeaders().getFirst("Host") + path.substring(0, path.lastIndexOf('/') + 1) + "files/" + id);
    }

    /** Keeps a user or password added or deleted on the NB lock as a change waiting for its sync (status 1). */
    private void nbChange(long lockId, String change, String nickName, long uid) throws JSONException {
        add("nb/NbCommand", new JSONObject().put("deviceId", lockId).put("action", change).put("content", nickName).put("status", 1)
                .put("createTime", System.currentTimeMillis()), uid);
    }

    /**
     * The outcome the NB lock reported of its last command, while it ran: a sync done takes the changes waiting for it
     * off the list and the lock's users as synced (status 0); a sync failed leaves its changes failed (status 3).
     */
    private void nbCommandDone(JSONObject lock, boolean done) throws JSONException {
        JSONObject command = store("nbLastCommand").get(lock.getLong("id"));
        if (command == null || command.has("done")) {
            return;
        }
        command.put("done", done);
        boolean sync = command.getString("commandType").equals("SYNC");
        for (Iterator<JSONObject> it = store("nb/NbCommand").values().iterator(); sync && it.hasNext(); ) {
            JSONObject change = it.next();
            if (change.optLong("deviceId") == lock.getLong("id") && done) {
                it.remove();
            } else if (change.optLong("deviceId") == lock.getLong("id")) {
                change.put("status", 3);
            }
        }
        for (JSONObject nbUser : sync && done ? store("nb/NbDeviceUser").values() : new ArrayList<JSONObject>()) {
            nbUser.put("status", nbUser.optLong("deviceId") == lock.getLong("id") ? 0 : nbUser.getInt("status"));
        }
    }

    /** The value given (text), else the one reported, else JSON null. */
    private static Object given(String value, Object reported) {
        return value != null ? value : reported != null ? reported : JSONObject.NULL;
    }

    /**
     * The device's firmware (or its BLE board's, boardVersion) against the latest release, the last
     * one published for its type (device/addUpgradeVersion, as its maker would; module "ble" for the
     * board) with the package it offers (showUrl); none leaves the device's own.
     */
    private JSONObject upgradeInfo(JSONObject device, boolean board) throws JSONException {
        String current = device.optString(board ? "boardVersion" : "firmwareVersion");
        JSONObject latest = new JSONObject().put("version", current);
        for (JSONObject release : store("device/UpgradeVersion").values()) {
            latest = release.optString("deviceType").equals(device.optString("deviceType"))
                    && release.optString("module").equals(board ? "ble" : "") ? release : latest;
        }
        return new JSONObject().put("currentVersion", current)
                .put("latestVersion", latest.optString("version")).put("description", latest.optString("description"))
                .put("upgradeLevel", latest.optString("upgradeLevel", "0")).put("upgradeStatus", 0)
                .put("upgradePackageVO", new JSONObject().put("showUrl", latest.optString("showUrl")));
    }

    /** Whether a release of the module ("" the device's own firmware, "ble" its BLE board) is published for the device's type. */
    private boolean published(JSONObject device, String module) {
        for (JSONObject release : store("device/UpgradeVersion").values()) {
            if (release.optString("deviceType").equals(device.optString("deviceType")) && release.optString("module").equals(module)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The users a device is shared with, as its user lists read them: primaryUser 0, status 1 while
     * signed in, syncStatus 1 once the lock has taken them, and the period the share grants
     * (validStartTime/validEndTime as "yyyy-MM-dd", "" when it grants none); with the user's id as
     * userId, the share as received (shareStatus 1: a share is given at once), and the menus and
     * switch its owner set (menuCodes, none until set; enabled, on until switched off).
     */
    private JSONArray subUsers(JSONObject device) throws JSONException {
        JSONArray subUsers = new JSONArray();
        for (int i = 0; device != null && i < shared(device).length(); i++) {
            long id = shared(device).optLong(i);
            JSONArray period = device.optJSONObject("validTimes") == null ? null : device.getJSONObject("validTimes").optJSONArray(String.valueOf(id));
            JSONObject setting = subUserSetting(device.getLong("id"), id);
            subUsers.put(userView(users.get(id)).put("primaryUser", 0).put("status", tokens.containsValue(id) ? 1 : 0)
                    .put("userId", id).put("menuCodes", setting == null ? new JSONArray() : setting.getJSONArray("menuCodes"))
                    .put("enabled", setting == null || setting.getBoolean("enabled")).put("shareStatus", 1)
                    .put("syncStatus", device.has("syncedUserIds") && contains(device.getJSONArray("syncedUserIds"), id) ? 1 : 0)
                    .put("validStartTime", period == null ? "" : date(period.getLong(0))).put("validEndTime", period == null ? "" : date(period.getLong(1))));
        }
        return subUsers;
    }

    /**
     * The scene as its owner's screens read it: what addScene stored, with its device count, its
     * timing and trigger devices as text ("" when it has none) and its creator.
     */
    private static JSONObject sceneView(JSONObject scene, JSONObject owner) throws JSONException {
        JSONArray devices = array(scene.opt("sceneDevices"));
        return new JSONObject(scene.toString()).put("deviceCount", devices == null ? 0 : devices.length()).put("isPrimary", 1)
                .put("timing", scene.has("timing") ? scene.get("timing").toString() : "").put("hostId", scene.optLong("hostId"))
                .put("triggerDevices", scene.has("triggerSceneDevices") ? scene.get("triggerSceneDevices").toString() : "")
                .put("createUser", owner.optString("name"));
    }

    /** Keeps a command sent to the device in its log, as the log screens read it (RfDeviceOperateVo). */
    private void operate(JSONObject device, JSONObject b, JSONObject user) throws JSONException {
        add("rfOperate", new JSONObject().put("deviceId", device.getLong("id")).put("aliDeviceId", device.getLong("id"))
                .put("deviceType", device.optString("deviceType")).put("action", b.optString("action"))
                .put("content", b.has("propertyValue") ? b.get("propertyValue").toString() : "")
                .put("createUser", user.optString("name")).put("createTime", System.currentTimeMillis()), user.getLong("id"));
    }

    /** The commands sent to the device, newest first. */
    private List<JSONObject> operates(long deviceId) {
        List<JSONObject> log = new ArrayList<>();
        for (JSONObject operate : store("rfOperate").values()) {
            if (operate.optLong("deviceId") == deviceId) {
                log.add(0, operate);
            }
        }
        return log;
    }

    /** The page of the body's pageSize records (PAGE_SIZE when it names none) at its pageNo (1 when it names none). */
    private static JSONArray page(List<JSONObject> records, JSONObject b) {
        int size = Math.max(b.optInt("pageSize", PAGE_SIZE), 1);
        int from = Math.min(records.size(), (Math.max(b.optInt("pageNo", 1), 1) - 1) * size);
        return new JSONArray(records.subList(from, Math.min(records.size(), from + size)));
    }

    /**
     * A 4G controller's authorised numbers, as its number list reads them (GsmPhoneWhiterVo): each
     * with its nickname, phoneNumber, code and period (beginTime, endTime as yyyyMMdd, from the
     * beginDate and endDate sent; none when the app sends none). authorizeGsmNumber adds one, or
     * edits the one its id names; transferGsmNumber moves every number of originDeviceId to
     * targetDeviceId.
     */
    private JSONObject gsmWhitelist(String action, JSONObject b, long uid) throws JSONException {
        JSONObject device = visible(b.optLong(action.equals("transferGsmNumber") ? "targetDeviceId" : "deviceId"), uid);
        JSONObject origin = visible(b.optLong("originDeviceId"), uid);
        if (device == null || action.equals("transferGsmNumber") && origin == null) {
            return reply(DEVICE_NOT_EXIST, "device does not exist", null);
        }
        Map<Long, JSONObject> numbers = store("gsm/Whitelist");
        JSONObject number = numbers.get(b.optLong(action.equals("deleteAuthorizeGsmNumber") ? "gsmWhitelistId" : "id"));
        number = number != null && number.optLong("deviceId") == device.getLong("id") ? number : null;
        switch (action) {
            case "authorizeGsmNumber":
                if (b.has("id") && number == null) {
                    return reply(RECORD_NOT_EXIST, "record does not exist", null);
                }
                number = number != null ? number : add("gsm/Whitelist", new JSONObject().put("deviceId", device.getLong("id"))
                        .put("phoneNumber", b.optString("phoneNumber")).put("smsPush", 0), uid);
                number.put("nickname", b.optString("nickname")).put("code", b.optString("code"))
                        .put("beginTime", b.optString("beginDate")).put("endTime", b.optString("endDate"));
                return ok(number);
            case "deleteAuthorizeGsmNumber":
                if (number != null) {
                    numbers.remove(number.getLong("id"));
                }
                return ok(null);
            case "transferGsmNumber":
                for (JSONObject moved : numbers.values()) {
                    if (moved.optLong("deviceId") == origin.getLong("id")) {
                        moved.put("deviceId", device.getLong("id"));
                    }
                }
                return ok(null);
            default:
                JSONArray listed = new JSONArray();
                for (JSONObject listedNumber : numbers.values()) {
                    if (listedNumber.optLong("deviceId") == device.getLong("id")) {
                        listed.put(listedNumber);
                    }
                }
                return ok(listed);
        }
    }

    /**
     * A Wi-Fi device's custom control plans, as the plan list reads them (CustomizeTimeBean): the
     * fields of the command sent (customizeControlCmd: taskId, repeat, startTime, endTime, date,
     * week, rcEn, appEn, portEn, timingEn) with its taskName, and delFlag 1 while forbidden.
     * customizeControl adds one, or changes the one its id names.
     */
    private JSONObject customizeControls(String action, JSONObject b, long uid) throws JSONException {
        JSONObject device = visible(b.optLong("deviceId"), uid);
        if (device == null) {
            return reply(DEVICE_NOT_EXIST, "device does not exist", null);
        }
        Map<Long, JSONObject> plans = store("wifi/CustomizeControl");
        JSONObject plan = plans.get(b.optLong("id"));
        plan = plan != null && plan.optLong("deviceId") == device.getLong("id") ? plan : null;
        if (action.equals("list/customizeControl")) {
            JSONArray listed = new JSONArray();
            for (JSONObject listedPlan : plans.values()) {
                if (listedPlan.optLong("deviceId") == device.getLong("id")) {
                    listed.put(listedPlan);
                }
            }
            return ok(listed);
        }
        if (plan == null && (b.has("id") || !action.equals("customizeControl"))) {
            return reply(RECORD_NOT_EXIST, "record does not exist", null);
        }
        switch (action) {
            case "customizeControl":
                plan = plan != null ? plan : add("wifi/CustomizeControl", new JSONObject().put("deviceId", device.getLong("id")).put("delFlag", 0), uid);
                copy(b.optJSONObject("customizeControlCmd") == null ? new JSONObject() : b.getJSONObject("customizeControlCmd"), plan, "type");
                return ok(plan.put("taskName", b.optString("taskName")));
            case "delete/customizeControl":
                plans.remove(plan.getLong("id"));
                return ok(null);
            default:
                plan.put("delFlag", action.startsWith("forbid") ? 1 : 0);
                return ok(null);
        }
    }

    /**
     * Adds a remote's button for a published brand (brandId) to the Wi-Fi device, as the remote
     * lists read them (the device's remoteControlList, RemoteControVo): to the remote that remoteId
     * names, or to a new one named after the brand. The button takes the brand's name, the next
     * switchLabel of its remote (Switch_1 ...), a switchId that the device is sent when it is
     * pressed, and the code set on the brand's switches (dialSwitch) where the app sent one.
     */
    private JSONObject addRemoteButton(JSONObject b, long uid) throws JSONException {
        JSONObject device = visible(b.optLong("deviceId"), uid);
        JSONObject brand = store("wifi/RemoteControlBrand").get(b.optLong("brandId"));
        if (device == null || brand == null) {
            return reply(device == null ? DEVICE_NOT_EXIST : RECORD_NOT_EXIST, device == null ? "device does not exist" : "brand does not exist", null);
        }
        JSONArray remotes = device.optJSONArray("remoteControlList") == null ? new JSONArray() : device.getJSONArray("remoteControlList");
        JSONObject remote = null;
        for (int i = 0; i < remotes.length(); i++) {
            remote = remotes.getJSONObject(i).optString("remoteId").equals(b.optString("remoteId")) ? remotes.getJSONObject(i) : remote;
        }
        if (remote == null && first(b, "remoteId") != null) {
            return reply(RECORD_NOT_EXIST, "remote does not exist", null);
        }
        if (remote == null) {
            remote = new JSONObject().put("remoteId", ++lastId).put("deviceName", brand.optString("name")).put("isCustomRC", 0)
                    .put("remoteControlButtonList", new JSONArray());
            device.put("remoteControlList", remotes.put(remote));
        }
        JSONArray buttons = remote.getJSONArray("remoteControlButtonList");
        int label = 0;
        for (int i = 0; i < buttons.length(); i++) {
            label = Math.max(label, Integer.parseInt(buttons.getJSONObject(i).getString("switchLabel").substring(7)));
        }
        buttons.put(new JSONObject().put("switchLabel", "Switch_" + (label + 1)).put("switchId", String.valueOf(++lastId))
                .put("buttonName", brand.optString("name")).put("status", "0")
                .put("brandId", brand.getLong("id")).put("dialSwitch", b.opt("dialSwitch")));
        return ok(remote);
    }

    /**
     * On the remote that remoteId names (on a device the user sees): renames the button that
     * switchLabel names or gives it an icon (updateRemoteButton), orders the buttons as switchLabels
     * lists them, the rest after (updateRemoteButtonOrder), or deletes the button
     * (delRemoteControlButton; the whole remote where no switchLabel is sent).
     */
    private JSONObject remoteButtons(String action, JSONObject b, long uid) throws JSONException {
        for (JSONObject device : store("device").values()) {
            JSONArray remotes = visible(device.getLong("id"), uid) == null ? null : device.optJSONArray("remoteControlList");
            for (int i = 0; remotes != null && i < remotes.length(); i++) {
                JSONObject remote = remotes.getJSONObject(i);
                String label = b.optString("switchLabel");
                if (!remote.optString("remoteId").equals(b.optString("remoteId"))) {
                    continue;
                } else if (action.equals("delRemoteControlButton") && label.isEmpty()) {
                    remotes.remove(i);
                    return ok(null);
                }
                List<JSONObject> buttons = new ArrayList<>();
                JSONObject named = null;
                for (int j = 0; j < remote.getJSONArray("remoteControlButtonList").length(); j++) {
                    buttons.add(remote.getJSONArray("remoteControlButtonList").getJSONObject(j));
                    named = label.equals(buttons.get(j).optString("switchLabel")) ? buttons.get(j) : named;
                }
                if (action.equals("updateRemoteButtonOrder")) {
                    String order = String.valueOf(b.optJSONArray("switchLabels"));
                    buttons.sort(Comparator.comparingInt(button -> {
                        int at = order.indexOf("\"" + button.optString("switchLabel") + "\"");
                        return at < 0 ? Integer.MAX_VALUE : at;
                    }));
                } else if (named == null) {
                    return reply(RECORD_NOT_EXIST, "button does not exist", null);
                } else if (action.equals("updateRemoteButton")) {
                    named.put("buttonName", b.optString("buttonName")).put("buttonIcon", b.opt("buttonIcon"));
                } else {
                    buttons.remove(named);
                }
                remote.put("remoteControlButtonList", new JSONArray(buttons));
                return ok(remote);
            }
        }
        return reply(RECORD_NOT_EXIST, "remote does not exist", null);
    }

    /**
     * The device's info with its task counts (TIMING, DELAY) and its countdowns, each with the
     * switch, the action and the milliseconds left until it runs, as its detail screens read them.
     */
    private JSONObject withTasks(JSONObject info, long deviceId) throws JSONException {
        info.put("timingTaskCount", 0).put("delayTaskCount", 0).put("wifiCountDownTasks", new JSONArray());
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Map<Long, JSONObject>> entry : stores.entrySet()) {
            for (JSONObject task : entry.getKey().endsWith("DeviceTask") ? entry.getValue().values() : new ArrayList<JSONObject>()) {
                String type = task.optLong("deviceId") == deviceId ? task.optString("taskType") : "";
                JSONObject content = task.optJSONObject("content") == null ? new JSONObject() : task.getJSONObject("content");
                Long next = type.equals("COUNTDOWN") ? nextRun(content.optJSONObject("timingVo") == null ? new JSONObject() : content.getJSONObject("timingVo"), now) : null;
                if (next != null) {
                    info.getJSONArray("wifiCountDownTasks").put(new JSONObject().put("code", content.optString("code"))
                            .put("data", content.optLong("data")).put("timeDifference", next - now));
                } else if (type.equals("TIMING") || type.equals("DELAY")) {
                    String count = type.toLowerCase() + "TaskCount";
                    info.put(count, info.getInt(count) + 1);
                }
            }
        }
        return info;
    }

    /** The timing of the device's left-open reminder (its OPEN_REMIND task), JSON null when it has none. */
    private Object remindTiming(JSONObject device) throws JSONException {
        Object timing = JSONObject.NULL;
        for (Map.Entry<String, Map<Long, JSONObject>> entry : stores.entrySet()) {
            for (JSONObject task : entry.getKey().endsWith("DeviceTask") ? entry.getValue().values() : new ArrayList<JSONObject>()) {
                if (task.optLong("deviceId") == device.getLong("id") && task.optString("taskType").equals("OPEN_REMIND")) {
                    timing = task.getJSONObject("content").get("timingVo");
                }
            }
        }
        return timing;
    }

    /** The messages that others wrote to the feedback and its owner has not read. */
    private int unread(JSONObject feedback) {
        int unread = 0;
        for (JSONObject message : store("feedbackMsg").values()) {
            unread += message.optString("feedbackId").equals(feedback.optString("id")) && message.optLong("userId") != feedback.optLong("userId")
                    && message.optString("readStatus").equals("0") ? 1 : 0;
        }
        return unread;
    }

    /** The devices the user owns or was given, of the listed types (all when types is null). */
    private JSONArray devicesOf(long uid, JSONArray types) throws JSONException {
        List<JSONObject> devices = new ArrayList<>();
        for (JSONObject device : store("device").values()) {
            if ((device.optLong("userId") == uid || contains(shared(device), uid))
                    && (types == null || types.toString().contains("\"" + device.optString("deviceType") + "\""))) {
                devices.add(deviceView(device, uid));
            }
        }
        return ordered(devices);
    }

    /** Those of the user's devices, of the listed types (all when types is null), that stand under the host hostId names. */
    private JSONArray devicesOf(long uid, JSONArray types, String hostId) throws JSONException {
        JSONArray all = devicesOf(uid, types);
        JSONArray under = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString("hostId").equals(hostId)) {
                under.put(all.getJSONObject(i));
            }
        }
        return under;
    }

    /** In the order the user set (updateUserDeviceOrder, updateGroupOrder), the rest as added. */
    private static JSONArray ordered(List<JSONObject> records) {
        records.sort(Comparator.comparingLong(record -> record.optLong("order", Long.MAX_VALUE)));
        return new JSONArray(records);
    }

    private JSONArray groupDevices(JSONObject group, long uid) throws JSONException {
        JSONArray devices = devicesOf(uid, null);
        JSONArray inGroup = new JSONArray();
        for (int i = 0; i < devices.length(); i++) {
            if (contains(group.getJSONArray("deviceIds"), devices.getJSONObject(i).getLong("id"))) {
                inGroup.put(devices.getJSONObject(i));
            }
        }
        return inGroup;
    }

    /** The device as the user sees it: primaryUser 1 for its owner, 0 for whom it was shared with. */
    private JSONObject deviceView(JSONObject device, long uid) throws JSONException {
        JSONObject view = new JSONObject(device.toString());
        view.remove("sharedUserIds");
        view.remove("validTimes");
        view.remove("devicePin");
        int primary = device.optLong("userId") == uid ? 1 : 0;
        JSONArray validTimes = device.optJSONObject("validTimes") == null ? null : device.getJSONObject("validTimes").optJSONArray(String.valueOf(uid));
        if (primary == 0 && validTimes != null) {
            view.put("validStartTime", validTimes.getLong(0)).put("validEndTime", validTimes.getLong(1));
        }
        return view.put("deviceId", device.getLong("id")).put("alias", device.optString("deviceAlias"))
                .put("primaryUser", primary).put("isPrimary", primary);
    }

    /** When a timing {hou, min, sec, mon ... sun} next comes round after the given time, in local time. */
    private static Long nextRun(JSONObject timing, long from) {
        String[] days = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
        ZonedDateTime at = Instant.ofEpochMilli(from).atZone(ZoneId.systemDefault()).withHour(timing.optInt("hou"))
                .withMinute(timing.optInt("min")).withSecond(timing.optInt("sec")).withNano(0);
        for (int i = 0; i < 8; i++, at = at.plusDays(1)) {
            if (at.toInstant().toEpochMilli() > from && timing.optInt(days[at.getDayOfWeek().getValue() - 1]) == 1) {
                return at.toInstant().toEpochMilli();
            }
        }
        return null;
    }

    /** The "yyyy-MM-dd" date of a time in milliseconds. */
    private static String date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** A "yyyy-MM-dd" date (or one unpadded, "2027-1-7") as the app's validity times read it: milliseconds at the start of that day. */
    private static long millis(String date) {
        String[] part = date.split("-");
        return LocalDate.of(Integer.parseInt(part[0]), Integer.parseInt(part[1]), Integer.parseInt(part[2])).atStartOfDay(ZoneId.systemDefault())
                .toInstant().toEpochMilli();
    }

    /** The device of that id when the user owns it or it is shared with them, else null. */
    private JSONObject visible(long deviceId, long uid) throws JSONException {
        JSONObject device = store("device").get(deviceId);
        return device == null || device.optLong("userId") != uid && !contains(shared(device), uid) ? null : device;
    }

    private JSONObject deviceByNo(String deviceNo) {
        for (JSONObject device : store("device").values()) {
            if (device.optString("deviceNo").equals(deviceNo) && !deviceNo.isEmpty()) {
                return device;
            }
        }
        return null;
    }

    /** The last code sent to the address (what its owner reads in the mail or SMS), null if none was. */
    public synchronized String lastCode(String address) {
        String sent = codes.get(address);
        return sent == null ? null : sent.substring(sent.indexOf(':') + 1);
    }

    /** Whether the code is the last one sent to the address for that purpose. */
    private boolean code(String address, String codeType, String code) {
        return address != null && (codeType + ":" + code).equals(codes.get(address));
    }

    private JSONObject newUser(JSONObject b) throws JSONException {
        JSONObject user = new JSONObject().put("id", ++lastId).put("saasCode", b.optString("saasCode"))
                .put("regionCode", b.optString("areaCode")).put("nickName", "").put("profilePhoto", "")
                .put("thirdFirstLogin", 0).put("createTime", System.currentTimeMillis());
        users.put(user.getLong("id"), user);
        return user;
    }

    private JSONObject findUser(String key, String value) {
        for (JSONObject user : users.values()) {
            if (!value.isEmpty() && value.equals(user.optString(key))) {
                return user;
            }
        }
        return null;
    }

    /**
     * The account as the app reads it (CommonUtils.parseUser, Utils.pareUserJson): no password, with its device count and
     * every field the readers take, "" where none was given (a mail account has no phone).
     */
    private JSONObject userView(JSONObject user) throws JSONException {
        if (user == null) {
            return null;
        }
        JSONObject view = new JSONObject(user.toString());
        view.remove("password");
        for (String key : new String[] {"name", "saasCode", "phone", "email", "nickName", "profilePhoto", "thirdType", "thirdNo"}) {
            view.put(key, view.optString(key));
        }
        view.put("thirdFirstLogin", view.optInt("thirdFirstLogin"));
        int bound = 0;
        for (JSONObject device : store("device").values()) {
            bound += device.optLong("userId") == user.getLong("id") ? 1 : 0;
        }
        return view.put("bindDevices", bound);
    }

    private JSONObject add(String store, JSONObject record, long uid) throws JSONException {
        record.put("id", ++lastId).put("userId", uid);
        store(store).put(record.getLong("id"), record);
        return record;
    }

    private Map<Long, JSONObject> store(String name) {
        return stores.computeIfAbsent(name, key -> new LinkedHashMap<>());
    }

    private static JSONArray shared(JSONObject device) throws JSONException {
        return device.getJSONArray("sharedUserIds");
    }

    /** "queryScenes" and "getSceneInfo" name the same store as "addScene". */
    private static String noun(String word) {
        String noun = word == null ? "" : word.replaceAll("(Info|List|s)$", "");
        return noun;
    }

    /** Every id the body names (keys "id", "...Id" and "...Ids"), as text. */
    private static Set<String> ids(JSONObject b) {
        Set<String> ids = new HashSet<>();
        for (Iterator<String> it = b.keys(); it.hasNext(); ) {
            String key = it.next();
            if (key.equals("id") || key.endsWith("Id") || key.endsWith("Ids")) {
                JSONArray values = array(b.opt(key));
                for (int i = 0; values != null && i < values.length(); i++) {
                    ids.add(values.optString(i));
                }
                if (values == null) {
                    ids.addAll(Arrays.asList(b.optString(key).split(",")));
                }
            }
        }
        return ids;
    }

    /** A JSON array given as such or as its text; null otherwise. */
    private static JSONArray array(Object value) {
        try {
            return value instanceof JSONArray ? (JSONArray) value : value instanceof String && ((String) value).startsWith("[") ? new JSONArray((String) value) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONArray without(JSONArray values, Set<String> gone) {
        JSONArray kept = new JSONArray();
        for (int i = 0; i < values.length(); i++) {
            if (!gone.contains(values.optString(i))) {
                kept.put(values.opt(i));
            }
        }
        return kept;
    }

    private static boolean contains(JSONArray values, long id) {
        for (int i = 0; i < values.length(); i++) {
            if (values.optLong(i) == id) {
                return true;
            }
        }
        return false;
    }

    private static String first(JSONObject b, String... keys) {
        for (String key : keys) {
            if (b.has(key) && !b.isNull(key) && !b.optString(key).isEmpty()) {
                return b.optString(key);
            }
        }
        return null;
    }

    private static void copy(JSONObject from, JSONObject to, String... skipped) throws JSONException {
        List<String> skip = Arrays.asList(skipped);
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!skip.contains(key) && !key.equals("oldPassword")) {
                to.put(key, from.get(key));
            }
        }
    }

    /** The JSON body, or {"list": [...]} for an array body, with the query parameters added. */
    private static JSONObject body(HttpExchange exchange, byte[] raw) throws JSONException {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JSONObject body = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
        if (text.startsWith("[")) {
            body.put("list", new JSONArray(text));
        }
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                body.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        return body;
    }

    private static JSONObject ok(Object result) throws JSONException {
        return reply(OK, "success", result);
    }

    private static JSONObject reply(String code, String msg, Object result) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).put("result", result == null ? JSONObject.NULL : result);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
